package app.resources;

import com.pelralia.lunarapp_release.R;

/**
 * View ids read by the scan screens and dialogs.
 */
public final class ViewIds {
    public static final int toolbar = R.id.toolbar;
    public static final int sv = R.id.sv;
    public static final int vfv = R.id.vfv;
    public static final int iv_anim = R.id.iv_anim;
    public static final int tv_content_iosdialog = R.id.tv_content_iosdialog;
    public static final int tv_left_iosdialog = R.id.tv_left_iosdialog;
    public static final int tv_right_iosdialog = R.id.tv_right_iosdialog;
    public static final int lottie_loading_login = R.id.lottie_loading_login;
}
