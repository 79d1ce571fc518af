package com.zj.youxms;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 生成 GlideApp
 */
@GlideModule
public final class XmsGlideModule extends AppGlideModule {
}
