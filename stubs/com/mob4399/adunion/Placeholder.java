// Stand-in for the ad SDK com.mob4399.adunion, which cannot be had here: a plain placeholder ad, not the real SDK.
package com.mob4399.adunion;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * The stand-in's shared parts: loading on the main thread and the placeholder ad itself.
 */
final class Placeholder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Placeholder() {
    }

    /**
     * Reports a load on the main thread: a failure for an empty ad id, else loaded.
     */
    static void load(String adId, Consumer<String> failed, Runnable loaded) {
        if (adId == null || adId.isEmpty()) {
            MAIN.post(() -> failed.accept("ad id is empty"));
        } else {
            MAIN.post(loaded);
        }
    }

    /**
     * One solid view with the word AD; with a closed callback it carries a Close button that
     * takes the view off its parent and reports it.
     */
    static View view(Activity activity, int color, Runnable clicked, Runnable closed) {
        FrameLayout ad = new FrameLayout(activity);
        ad.setBackgroundColor(color);
        ad.setOnClickListener(v -> clicked.run());
        TextView word = new TextView(activity);
        word.setText("AD");
        word.setTextColor(Color.WHITE);
        ad.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (closed != null) {
            Button close = new Button(activity);
            close.setText("Close");
            close.setOnClickListener(v -> {
                detach(ad);
                closed.run();
            });
            ad.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return ad;
    }

    /**
     * A dialog over the activity that shows the placeholder; dismissing it reports closed.
     */
    static Dialog dialog(Activity activity, int color, Runnable clicked, Runnable closed) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view(activity, color, clicked, null));
        dialog.setOnDismissListener(d -> closed.run());
        return dialog;
    }

    /**
     * Dismisses a dialog without reporting it closed.
     */
    static void release(Dialog dialog) {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }

    static void detach(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
