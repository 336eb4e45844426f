package com.youth.banner;

import android.view.View;

/** Stand-in for the banner library's Transformer (obfuscated b): the slide animations; a is the plain one. */
public class b {
    public static Class<? extends Banner.PageTransformer> a = Default.class;

    /** Shows the current slide and hides the others, with no animation. */
    public static class Default implements Banner.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
