/*
 * Thin class for Glide's entry point under its obfuscated name: c(context) gives the request
 * manager retriever (unnamed.lp1), which hands on to the served Glide.
 */
package com.bumptech.glide;

import android.content.Context;

import unnamed.lp1;

public final class a {
    private a() {
    }

    public static lp1 c(Context context) {
        return new lp1(Glide.get(context));
    }
}
