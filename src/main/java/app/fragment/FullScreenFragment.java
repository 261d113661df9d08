package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import com.lanvadex.tina.R;

public class FullScreenFragment extends Fragment {
    public String imageUrl;
    public ImageView imageView;

    /** The system uses this one to restore the fragment; the URL comes back from its arguments. */
    public FullScreenFragment() {
    }

    /**
     * The image URL is supplied through this constructor and kept in the arguments, and onCreateView
     * loads it into the full-screen ImageView.
     */
    public FullScreenFragment(String imageUrl) {
        this.imageUrl = imageUrl;
        Bundle arguments = new Bundle();
        arguments.putString("imageUrl", imageUrl);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ful_screen, container, false);
        imageView = v.findViewById(R.id.imageFulScreen);
        imageUrl = getArguments().getString("imageUrl");
        FragmentActivity activity = getActivity();
        Glide.with(activity).load(imageUrl).into(imageView);
        // Tapping the image behaves like the back button, so the image itself is the way out of
        // this screen.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getActivity().onBackPressed();
            }
        });
        return v;
    }
}
