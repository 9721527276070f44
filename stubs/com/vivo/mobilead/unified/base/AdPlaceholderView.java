/*
 * Stand-in for the VIVO ad SDK, an ad service that is not rebuilt: only what the plugin calls.
 * The creative it hands over: a solid shape with the word AD, reporting shown when it is
 * attached to a window and tapped when it is clicked.
 */
package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdPlaceholderView extends TextView {

    public interface Events {
        void onShown();

        void onTapped();
    }

    private Events events;

    public AdPlaceholderView(Context context, int color, int width, int height) {
        super(context);
        setText("AD");
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setBackgroundColor(color);
        setPadding(16, 16, 16, 16);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (events != null) {
                    events.onTapped();
                }
            }
        });
    }

    public void setEvents(Events events) {
        this.events = events;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (events != null) {
            events.onShown();
        }
    }

    //Takes the view off the screen.
    public void remove() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
