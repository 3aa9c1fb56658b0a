/* Stand-in for ExoPlayer 2.11's PlayerView: a FrameLayout with an overlay and the controller layout, wired to play and pause. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evvolin.livemidroll.R;
import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final FrameLayout overlayFrameLayout;
    private final View controller;
    private Player player;
    private boolean useController = true;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayFrameLayout = new FrameLayout(context);
        addView(overlayFrameLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = LayoutInflater.from(context).inflate(R.layout.exo_player_control_view, this, false);
        controller.setVisibility(GONE);
        addView(controller);
        controller.findViewById(R.id.exo_play).setOnClickListener(v -> setPlayWhenReady(true));
        controller.findViewById(R.id.exo_pause).setOnClickListener(v -> setPlayWhenReady(false));
    }

    private void setPlayWhenReady(boolean playWhenReady) {
        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
        }
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            controller.setVisibility(GONE);
        }
    }

    public void showController() {
        if (useController) {
            controller.setVisibility(VISIBLE);
        }
    }

    public boolean isControllerVisible() {
        return controller.getVisibility() == VISIBLE;
    }

    public FrameLayout getOverlayFrameLayout() {
        return overlayFrameLayout;
    }

    /** No video surface to resume or pause. */
    public void onResume() {
    }

    public void onPause() {
    }
}
