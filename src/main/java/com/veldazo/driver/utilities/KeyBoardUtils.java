package com.veldazo.driver.utilities;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * The type Key board utils.
 */
public class KeyBoardUtils {

    /**
     * Told when the soft keyboard comes up or goes away.
     */
    public interface softKeyBoardListener {
        void onSoftKeyBoardShowing();

        void onSoftKeyBoardHidden();
    }

    /**
     * Watches the layouts of contentView's window. The keyboard counts as showing while it covers
     * more than a quarter of the window's height; the listener hears only the changes.
     *
     * @param contentView a view of the window to watch
     * @param listener    the listener
     */
    public static void detectSoftKeyBoard(final View contentView, final softKeyBoardListener listener) {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean showing;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                contentView.getWindowVisibleDisplayFrame(visible);
                int windowHeight = contentView.getRootView().getHeight();
                boolean nowShowing = windowHeight - visible.bottom > windowHeight / 4;
                if (nowShowing != showing) {
                    showing = nowShowing;
                    if (showing) {
                        listener.onSoftKeyBoardShowing();
                    } else {
                        listener.onSoftKeyBoardHidden();
                    }
                }
            }
        });
    }
}
