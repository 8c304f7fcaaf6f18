// Stand-in for Umeng Share's UMImage (com.umeng.umsdk:share-core, not served): an image given by resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
