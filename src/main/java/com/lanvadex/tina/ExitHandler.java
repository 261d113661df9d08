/*
 * Offers a static onExit hook whose body runs no code.
 */
package com.lanvadex.tina;

/**
 * Called by ActivityDetailGif as the screen closes for good.
 */
public class ExitHandler {

    public static void onExit() {
    }
}
