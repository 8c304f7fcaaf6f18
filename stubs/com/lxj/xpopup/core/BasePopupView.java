// Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup, not served): shows the popup over the current activity's window.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    public FullScreenDialog dialog = new FullScreenDialog(this);
    private boolean created;
    private boolean shown;
    private Runnable dismissWithRunnable;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** The frame a subclass puts its layout in; the first child. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    /** Adds a frame at the given place and fills it with getImplLayoutId(). */
    FrameLayout addPopupBox(int width, int height, int gravity) {
        FrameLayout box = new PopupBox(this);
        addView(box, new LayoutParams(width, height, gravity));
        return box;
    }

    static View inflateInto(FrameLayout box, int layoutId) {
        View view = LayoutInflater.from(box.getContext()).inflate(layoutId, box, false);
        box.addView(view);
        return view;
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void doAfterShow() {
        onShow();
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public boolean isShow() {
        return shown;
    }

    public boolean isDismiss() {
        return !shown;
    }

    public BasePopupView show() {
        if (shown) return this;
        shown = true;
        Context context = getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        ((ViewGroup) ((Activity) context).getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        setKeepScreenOn(popupInfo.keepScreenOn);
        setFocusableInTouchMode(true);
        requestFocus();
        // Unlike XPopup, which also calls the xPopupCallback's onCreated, beforeShow and onShow
        // and plays a show animation, this stub calls none of those callbacks and shows the popup
        // at once.
        beforeShow();
        doAfterShow();
        return this;
    }

    public void dismiss() {
        if (!shown) return;
        // XPopup runs these hooks after its dismiss animation ends; here they run at once and the
        // view leaves the window straight away.
        shown = false;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        Runnable after = dismissWithRunnable;
        dismissWithRunnable = null;
        if (after != null) after.run();
        detach();
    }

    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    /** Takes the popup off the window, as closing its host does. */
    void detach() {
        shown = false;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (popupInfo.isDestroyOnDismiss) onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        // XPopup first asks the xPopupCallback's onBackPressed, which can keep the popup open;
        // this stub skips that call.
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getPopupContentView();
        Rect rect = new Rect();
        if (content != null) content.getHitRect(rect);
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside
                && !rect.contains((int) event.getX(), (int) event.getY())) dismiss();
        return true;
    }
}
