package com.lanvadex.tina;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.data.ColorAnimator;

import b.q.a.b_2;
import b.q.a.c_2;

import c.b.a.o.a_2;
import c.b.a.o.m.r;
import c.b.a.s.e_2;
import c.b.a.s.j.h;

public class ImageReadyListener implements e_2 {

    public final ActivityDetailGif activity;

    public ImageReadyListener(ActivityDetailGif activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(Object resource, Object model, h target, a_2 dataSource, boolean isFirstResource) {

        // The thumbnail bitmap is handed to a task on the shared thread pool, keeping that work
        // off the UI thread; ColorAnimator gets this listener.
        b_2.b_3 builder = b_2.a((Bitmap) resource);

        new c_2(builder,
                new ColorAnimator(this))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        new Bitmap[]{builder.b_4});

        return false;
    }

    @Override
    public boolean a(r exception, Object model, h target, boolean isFirstResource) {
        return false;
    }
}
