package com.youth.banner;

import android.view.View;

/** Stand-in for the banner library's Transformer: the slide animations; Default is the plain one. */
public class Transformer {
    public static Class<? extends Banner.PageTransformer> Default = DefaultTransformer.class;

    /** Shows the current slide and hides the others, with no animation. */
    public static class DefaultTransformer implements Banner.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
