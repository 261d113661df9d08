/*
 * Reacts to a finished Palette analysis by fading the host activity's parentLayout background from
 * the primary background color to the palette's dominant color over 1500 ms. On API levels below
 * 21 it does nothing, leaving the background unchanged.
 */
package app.data;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.os.Build;

import androidx.palette.graphics.Palette;

import com.lanvadex.tina.ImageReadyListener;
import com.lanvadex.tina.R;

public class ColorAnimator implements Palette.PaletteAsyncListener{
    public final ImageReadyListener host;

    public ColorAnimator(ImageReadyListener host){
        this.host = host;
    }

    @Override
    public void onGenerated(Palette palette) {
         if (Build.VERSION.SDK_INT >= 21) {

                int colorFrom = host.activity.getResources().getColor(R.color.colorPrimaryBackground);

                // fade the background towards the dominant color, if the palette found one
                int colorTo = palette.getDominantSwatch()!=null ? palette.getDominantSwatch().getRgb() : colorFrom;

                // ArgbEvaluator blends alpha, red, green and blue separately. With no dominant
                // swatch both ends are equal, so the animation runs but the color stays the same.
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);

                colorAnimation.setDuration(1500); // milliseconds
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator){
                        // Each frame sets the blended color; the cast holds because ArgbEvaluator
                        // yields an Integer.
                        host.activity.parentLayout.setBackgroundColor((int) animator.getAnimatedValue());
                    }
                });
                colorAnimation.start();
        }
    }
}
