/*
 * Plays a list of on-demand videos for one configured channel inside a PlayerView, moving playback
 * between a local ExoPlayer and a Google Cast receiver. The constructor stores the list and, once
 * channel configuration is available, calls initializeExoPlayer. That method builds the player, an
 * IMA preroll wrapper, AdMob interstitials, the media session, cast hooks and controller bindings.
 * Listener callbacks then step through the list, draw overlays on the PlayerView and forward
 * events to a VodExoPlayerCallBack. A network monitor tears the player down on disconnect and
 * rebuilds it on reconnect from the saved position, and isAlreadyInitialized must be cleared
 * before any rebuild because it blocks repeated builds.
 */
package com.evvolin.livemidroll.evvolinPlayerManager;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.RemotePlaybackClient;

import com.bumptech.glide.Glide;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.R;
import com.evvolin.livemidroll.analytics.EvvolinAnalytics;
import com.evvolin.livemidroll.callbacks.VodExoPlayerCallBack;
import com.evvolin.livemidroll.qualitySwitch.TrackSelectionDialog;
import com.evvolin.livemidroll.evvolinExoCast.DefaultMediaItemConverter;
import com.evvolin.livemidroll.evvolinExoCast.MediaItem;
import com.evvolin.model.ChannelModel;
import com.evvolin.model.VODModel;
import com.evvolin.networkcheck.EvvolinNetworkManager;
import com.evvolin.screen_handler.UpdateServices;

import java.util.ArrayList;

/**
 * Registered on the cast player as both its event listener and its session-availability listener.
 * None of the Player.EventListener methods are overridden here, so cast-player events fall to the
 * interface defaults, while local-player events are handled by the anonymous listener added in
 * handlePlayerEventListener.
 */
public class VODPlayerManager implements Player.EventListener, SessionAvailabilityListener {
    private static final String TAG = VODPlayerManager.class.getSimpleName() + "PD--";
    /**
     * Static, so a player built by one instance is seen, replaced and released by any other
     * instance of this class. initializeExoPlayer releases a leftover player before it builds a
     * new one.
     */
    private static SimpleExoPlayer exoPlayer;
    /**
     * Recreated on every successful initializeExoPlayer call and released only in release(); the
     * cast callbacks below use it to load the queue and to read back the position when casting
     * ends.
     */
    public static CastPlayer vodCastPlayer;
    private Context context;
    private PlayerView playerView;
    private ImageView thumbnailImageView,replayImageView;
    private ImageView mFullScreenIcon, mStreamQualityIcon;
    private FrameLayout mFullScreenButton;
    private ImageView exoPlayCast, exoPauseCast;
    private TextView errorTextView, dynamicCastingTextView, exo_duration,exo_position;
    private DefaultTimeBar exo_progress;
    private LinearLayout mPlayPauseLayout;
    private ImaAdsLoader adsLoader;
    /**
     * isAlreadyInitialized is set at the start of a build and cleared by resetOnCasting,
     * changeWithNewVOD, the error-view retry, the end of casting and a failed build;
     * isCastStateListenerAdded keeps the cast-state listener from being registered twice;
     * isShowingTrackSelectionDialog blocks a second quality dialog.
     */
    private boolean isShowingTrackSelectionDialog, isAlreadyInitialized, isCastStateListenerAdded;
    private AudioManager audioManager;
    private DataSource.Factory dataSourceFactory;
    /**
     * The content source without ad wrapping; it is also handed to the interstitial fallback,
     * which re-prepares the player with it so content restarts without IMA ads.
     */
    private MediaSource contentMediaSource;
    private boolean isPlaying;
    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private DefaultMediaItemConverter mediaItemConverter;
    private ArrayList<VODModel> listOfVOD;
    private String channelName;
    /**
     * videoPosition indexes listOfVOD for the current item. sizeOfList is cached at construction
     * and in changeWithNewVOD and drives every "is there a next item" test, sizeOfList - 1 >
     * videoPosition: with 3 items, position 1 advances and position 2 does not.
     */
    private int videoPosition =0,sizeOfList=0;
    /**
     * playerIsPaused is set by pausePlayer, cleared by resumePlayer and by a playing STATE_READY,
     * and decides playWhenReady when a player is built. The two cast flags flip against each other
     * so each cast start and end is handled once. playInterstitial starts true and is replaced by
     * changeWithNewVOD.
     */
    private boolean isInPIPMode, playerIsPaused, onCastSessionAvailableCalled, onCastSessionUnAvailableCalled, playInterstitial = true;
    /**
     * Resume position in milliseconds, captured on disconnect and at cast start, copied back from
     * the cast player when casting ends, and reset to 0 for a new list; a build seeks to it only
     * when it is above 0.
     */
    private long currPos = 0;
    /**
     * Ad containers supplied by the host through the three setters near the end; the fullscreen
     * methods show the landscape one and hide the others, and the reverse on exit.
     */
    private RelativeLayout mAdViewTop = null,mAdViewBottom= null,mAdViewLandscape= null;
    private Boolean mExoPlayerFullscreen =false;
    private CastContext mCastContext;
    private CastSession mCastSession;
    private MediaRouteSelector mSelector;
    private RemotePlaybackClient remotePlaybackClient;
    private static MediaRouter.RouteInfo mRoute;
    private MediaRouteButton mExoCastIcon;
    private MediaSessionCompat mediaSession;
    private VodExoPlayerCallBack vodExoPlayerCallBack;
    private MediaRouter mediaRouter;
    private AudioManager.OnAudioFocusChangeListener audioFocusChangeListener;
    private ProgressBar progressBar;
    /**
     * mInterstitialAd is the fallback when the IMA preroll fails; mInterstitialAdBackPress is
     * shown from release() once enough of the video has played.
     */
    private InterstitialAd mInterstitialAd, mInterstitialAdBackPress;
    private ProgressiveMediaSource.Factory mediaSourceFactory;
    /**
     * Starts true so the first "connected" report from the network monitor does not rebuild the
     * player; only a connected report that follows a disconnected one triggers a rebuild.
     */
    private boolean isInternetAvailable=true;

    /**
     * Does nothing when context or playerView is null. Otherwise it stores the inputs, releases
     * the cast player held by PlayerManager, starts UpdateServices and initializes playback with a
     * preroll ad once channel config is loaded. Every exception is caught and printed, so a
     * failure leaves a partly set up object rather than throwing to the caller.
     */
    public VODPlayerManager(Context context, String channelName, PlayerView playerView, ArrayList<VODModel> listOfVODArray) {
        try {
            if (context != null && playerView != null) {
                if (listOfVOD != null && !listOfVOD.isEmpty()) {
                    listOfVOD.clear();
                }
                this.context = context;
                this.playerView = playerView;
                this.listOfVOD = listOfVODArray;
                this.channelName = channelName;
                this.isAlreadyInitialized = false;
                // Marks the shared player as live again so other code reading EvvolinConstants
                // sees a fresh manager.
                EvvolinConstants.isPlayerReleased = false;
                if(PlayerManager.castPlayer!=null){
                    PlayerManager.castPlayer.release();
                }
                this.isInPIPMode = false;
                // Read from the field just assigned; a null list throws here and lands in the
                // outer catch before any player is built.
                this.sizeOfList = listOfVOD.size();
                 try {
                    this.context.startService(new Intent(this.context, UpdateServices.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // When config is not yet read, the build is deferred to the load listener; in both
                // branches it only starts if the channel entry exists and has a non-empty
                // getLivetvUrl value.
                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.readConfig(context, channelName);
                    EvvolinStatusInit.setEvvolinLoadListener(() -> {
                                Log.d(TAG, "call initializeExoPlayer");
                                if (getStreamParameters(this.channelName) != null && getStreamParameters(this.channelName).getLivetvUrl()!=null &&!getStreamParameters(this.channelName).getLivetvUrl().isEmpty() ){
                                    initializeExoPlayer(true);
                                }
                            }
                    );
                } else {
                    Log.d(TAG, "call initPlayerManager from else.");
                    if (getStreamParameters(this.channelName) != null && getStreamParameters(this.channelName).getLivetvUrl()!=null &&!getStreamParameters(this.channelName).getLivetvUrl().isEmpty() ) {
                        initializeExoPlayer(true);
                    }
                }
                // Registered after the first build attempt so that later connectivity changes can
                // tear down or rebuild the player.
                autoPlayOnInternetConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Monitors connectivity. On loss it stores the position, destroys the local player and shows
     * the error view. On regain it hides the error view and, only when a loss was recorded first,
     * rebuilds the player without the preroll ad, resuming from currPos.
     */
    private void autoPlayOnInternetConnection() {
        EvvolinNetworkManager.from(context).monitor((dataNetwork, connected, wifi) -> {
            try {
                Log.d(TAG, "call autoPlayOnInternetConnection.");
                if (context != null && playerView !=null){
                    if (connected) {
                        if( errorTextView != null) {
                            errorTextView.setVisibility(View.GONE);
                        }
                        // The flag makes the rebuild happen once per outage: the first connected
                        // report after a loss flips it back to true, and further connected reports
                        // only hide the error view.
                        if(!isInternetAvailable){
                            isInternetAvailable = true;
                            // Reloads config first if it is still missing, so getStreamParameters
                            // is not null when initializeExoPlayer checks it.
                            if (!EvvolinConstants.isConfigReadingCompleted) {
                                EvvolinStatusInit.readConfig(context, channelName);
                                EvvolinStatusInit.setEvvolinLoadListener(() -> {
                                    Log.d(TAG, "call initPlayerManager after setEvvolinLoadListener.");
                                            removeExtraView();
                                            initializeExoPlayer(false);
                                        }
                                );
                            } else {
                                Log.d(TAG, "call initPlayerManager from else.");
                                try {
                                        removeExtraView();
                                        initializeExoPlayer(false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                    else {
                        // Marking the loss here also makes showError pick the network message
                        // rather than the player message.
                        isInternetAvailable = false;
                        // Saved before resetOnCasting releases the player, because the position
                        // cannot be read afterwards; the next build seeks back to it.
                        if(exoPlayer!=null){
                            currPos = exoPlayer.getCurrentPosition();
                        }
                        resetOnCasting();
                        // Reuses an existing error view if one was ever created; otherwise a new
                        // one is built and added to the PlayerView.
                        if(errorTextView != null) {
                            errorTextView.setVisibility(View.VISIBLE);
                        }else{
                            showError(context,playerView);
                        }
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds the whole local playback stack for listOfVOD at videoPosition. It returns early if a
     * build already happened or the channel config, context or view is missing. withAd chooses
     * between the AdsMediaSource wrapper that plays the IMA preroll and the bare content source.
     * Any exception clears isAlreadyInitialized and shows the error view so the user can retry.
     */
    private void initializeExoPlayer(boolean withAd) {
        try{
                if( getStreamParameters(channelName) != null && context !=null && playerView !=null) {
                    // Set before any work so a second caller, such as the config listener and the
                    // network monitor firing close together, cannot build two players.
                    if (isAlreadyInitialized) {
                        return;
                    }
                    isAlreadyInitialized = true;
                    try{
                        // Only moves the index when it is strictly past the size: with 4 items,
                        // position 5 becomes 3, while position 4 is left unchanged.
                        if (videoPosition > listOfVOD.size()) {
                            videoPosition = listOfVOD.size() - 1;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The spinner is replaced almost at once by showThumbnail, which removes extra
                    // views and adds its own spinner over the thumbnail.
                    showLoading();
                    // A fresh cast player is created on each build, with this object as its
                    // listener, so the session callbacks below see the current list and position.
                    mCastContext = CastContext.getSharedInstance(context);
                    vodCastPlayer = new CastPlayer(mCastContext);
                    vodCastPlayer.addListener(this);
                    vodCastPlayer.setSessionAvailabilityListener(this);
                    mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
                    mediaRouter = MediaRouter.getInstance(context);
                    // Limits route discovery to routes that support remote playback; the same
                    // selector is given to the cast button in initFullScreenButton and to the
                    // router callback below.
                    mSelector = new MediaRouteSelector.Builder().addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build();
                    EvvolinAnalytics.getEvvolinAnalytics().initAnalytics(context, channelName);
                    mediaItemConverter = new DefaultMediaItemConverter();
                    Log.d(TAG, "initializeExoPlayer");

                    /*admob interstitial initiation*/
                    MobileAds.initialize(context, getStreamParameters(channelName).getAppId());
                    // Both interstitials are created on every build, but each is only given an ad
                    // unit and loaded when its config flag is on and its ad unit id is non-empty.
                    mInterstitialAd = new InterstitialAd(context);
                    mInterstitialAdBackPress = new InterstitialAd(context);
                    if (getStreamParameters(channelName) != null && getStreamParameters(channelName).getVodInterstitialPreroll() && getStreamParameters(channelName).getVodPrerollInterstitialIdAdmob()!=null && !getStreamParameters(channelName).getVodPrerollInterstitialIdAdmob().isEmpty()) {
                        mInterstitialAd.setAdUnitId(getStreamParameters(channelName).getVodPrerollInterstitialIdAdmob());
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                    if (getStreamParameters(channelName) != null && getStreamParameters(channelName).getVodInterstitialBack() && getStreamParameters(channelName).getVodInterstitialIdAdmob()!=null && !getStreamParameters(channelName).getVodInterstitialIdAdmob().isEmpty()) {
                        mInterstitialAdBackPress.setAdUnitId(getStreamParameters(channelName).getVodInterstitialIdAdmob());
                        mInterstitialAdBackPress.loadAd(new AdRequest.Builder().build());
                    }
                    // Throws if videoPosition is outside the list, which sends the build to the
                    // catch block and the error view.
                    showThumbnail(listOfVOD.get(videoPosition).getThumnailUrl());
                    dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "ExoPlayer VOD"));
                    // Releases the previous player, its audio focus, router callback, media
                    // session and IMA loader before the new ones replace them.
                    if(exoPlayer != null){
                        releaseInternally();
                    }
                    // A new IMA loader per build, pointed at the channel's preroll ad tag; it must
                    // be bound to the player with setPlayer before the AdsMediaSource is prepared.
                    adsLoader = new ImaAdsLoader(context, Uri.parse(getStreamParameters(channelName).getVodPrerollAdtag()));
                    // Throws for a URL that is neither HLS nor a plain file, so an unsupported
                    // item ends the build in the error view.
                    contentMediaSource = buildMediaSource(Uri.parse(listOfVOD.get(videoPosition).getVideoUrl()));
                    // The track selector keeps default parameters here; the quality dialog later
                    // edits the selector directly.
                    trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(context).build();
                    trackSelector = new DefaultTrackSelector(context);
                    trackSelector.setParameters(trackSelectorParameters);
                    exoPlayer = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
                    playerView.setPlayer(exoPlayer);
                    playerView.requestLayout();
                    playerView.setUseController(true);
                    playerView.showController();
                    adsLoader.setPlayer(exoPlayer);
                    // Wraps the content with the IMA loader and uses the PlayerView as the ad
                    // overlay; it is built in both cases but only prepared when withAd is true.
                    AdsMediaSource mediaSource=new AdsMediaSource(contentMediaSource, dataSourceFactory, adsLoader, playerView);
                    if(withAd){
                        exoPlayer.prepare(mediaSource);
                    }
                    else{
                        exoPlayer.prepare(contentMediaSource);
                    }
                    try{
                        // Seeks only for a saved position, so a fresh list starts at 0 while a
                        // rebuild after disconnect or casting continues where it stopped.
                        if (currPos > 0) {
                            exoPlayer.seekTo(currPos);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Start the playback.
                    if (playerIsPaused) {
                        // Honors a pause requested before the rebuild, for example when the user
                        // paused and the network then came back.
                        exoPlayer.setPlayWhenReady(false);
                    } else {
                        exoPlayer.setPlayWhenReady(true);
                    }
                    // Two analytics events per started video, one keyed by title and one by video
                    // id, each with value 1.
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "video play", "" + listOfVOD.get(videoPosition).getTitle(), 1);
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "video play id", "" + listOfVOD.get(videoPosition).getVidId(), 1);
                    //**AUDIO MANAGER FOR HANDLING AUDIO FRAMES PROPERLY WHEN PIP MODE**//
                    AudioFocusManagerForPip();
                    //**CAST SESSION**//
                    mediaRouter.addCallback(mSelector, mediaRouterCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
                    //**MEDIA SESSION**//
                    if (mediaSession != null) {
                        // Releases the previous session so only one media session stays active per
                        // manager; the connector then routes media button and system controls to
                        // the new player.
                        mediaSession.release();
                    }
                    mediaSession = new MediaSessionCompat(context, "com.evvolin.livemidroll");
                    new MediaSessionConnector(mediaSession).setPlayer(exoPlayer);
                    mediaSession.setActive(true);
                    // isPlaying is only raised here and lowered by release, releaseInternally and
                    // the pause branch of the state listener.
                    if (exoPlayer.getPlayWhenReady()) {
                        isPlaying = true;
                    }
                    // The order matters: the player listener, the ad listeners and the controller
                    // bindings all need the new exoPlayer, the IMA loader and the cast selector
                    // set above.
                    handlePlayerEventListener(context, playerView);
                    /*preroll ads listener*/
                    prerollAdsListener(exoPlayer, contentMediaSource, channelName);
                    /*full screen*/
                    initFullScreenButton(context, playerView, playerView.getOverlayFrameLayout(), exoPlayer, channelName);
                    // Only builds a detached layout, so it has no visible effect on the screen.
                    initFullScreenDialog(context);
                    /*to manage audio focus*/
                    Handler audioPostHandler = new Handler();
                    // Captures the player built by this call; the repeating task keeps itself
                    // alive only while exoPlayer is still that same object.
                    final SimpleExoPlayer audioPostPlayer = exoPlayer;
                    // Re-requests audio focus every 3000 ms while the player wants to play and
                    // audioManager is set. Once exoPlayer is released or replaced the comparison
                    // fails and the task stops rescheduling, so each build runs at most one live
                    // chain.
                    audioPostHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (exoPlayer != null && exoPlayer.getPlayWhenReady() && audioManager != null) {
                                AudioFocusManagerForPip();
                                Log.d(TAG, "audioPostHandler");
                            }
                            if (exoPlayer == audioPostPlayer) {
                                audioPostHandler.postDelayed(this, 3000);
                            }
                        }
                    }, 3000);
                }
        }catch (Exception e){
            e.printStackTrace();
            // Cleared so a later retry, such as a tap on the error view or a reconnect, can run
            // the build again.
            isAlreadyInitialized = false;
            showError(context, playerView);
        }
    }

    /**
     * Picks a source from the URI by ExoPlayer's content-type inference: an ".m3u8" URL gives
     * TYPE_HLS and an HLS source, a plain ".mp4" gives TYPE_OTHER and a progressive source. DASH
     * or SmoothStreaming URLs such as ".mpd" throw IllegalStateException, which each caller
     * catches.
     */
    private MediaSource buildMediaSource(Uri uri) {
        @C.ContentType int contentType = Util.inferContentType(uri);
        switch (contentType) {
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + contentType);
            }
        }
    }

    /**
     * Attaches the local-player listener that drives list advancement, overlays, cast button setup
     * and all VodExoPlayerCallBack play, pause, ad and error notifications. The context and
     * playerView parameters are only used for showError; other steps use the fields.
     */
    private void handlePlayerEventListener(Context context, PlayerView playerView) {
        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
                try {
                    Log.d(TAG, "onLoadingChanged: " + "isLoading :: " + isLoading);
                    if (getExoPlayerCallBack() != null) {
                        getExoPlayerCallBack().onLoadingChanged(isLoading);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Log.d(TAG, "inside onPositionDiscontinuity and isLivePlaying: ");
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onSeekProcessed() {
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            }

            // Maps the numeric state to a name for the callback and acts on it: buffering shows
            // the spinner, ready removes overlays and sets up the cast button, ended moves to the
            // next item or shows the replay icon. Play/pause and ad play/pause callbacks are then
            // derived from the player's live state.
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int stateChange) {
                Log.d(TAG, "onPlayerStateChanged: " + ":: " + stateChange);
                try {
                    String stateString = "";
                    if (stateChange == Player.STATE_IDLE) {
                        stateString = "STATE_IDLE";
                    } else if (stateChange == Player.STATE_BUFFERING) {
                        stateString = "STATE_BUFFERING";
                        showLoading();
                    } else if (stateChange == Player.STATE_READY) {
                        stateString = "STATE_READY";
                        Log.d(TAG, "playing: " + ":: " + stateChange);
                    } else if (stateChange == Player.STATE_ENDED) {
                        stateString = "STATE_ENDED";
                        // With sizeOfList 3, position 0 or 1 plays the next item with no preroll;
                        // at position 2 the list is finished and the replay icon appears.
                        if( (sizeOfList - 1) > videoPosition){
                            playNextVideo(false);
                        }
                        else {
                            removeExtraView();
                            showReplayIcon();
                        }
                    }
                    if (getExoPlayerCallBack() != null) {
                        getExoPlayerCallBack().onPlayerStateChanged(playWhenReady, stateString);
                    }
                    //show cast button
                    if (stateChange == Player.STATE_READY) {
                        // Also clears the replay icon, since reaching READY means something is
                        // playing again after a replay or a new list.
                        try {
                            if(replayImageView != null) {
                                playerView.removeView(replayImageView);
                            }
                            removeExtraView();
                            if (mExoCastIcon != null && context != null) {
                                // The cast button only exists when config enabled it in
                                // initFullScreenButton, and it is only shown while the cast state
                                // reports some device available.
                                if(mCastContext!=null){
                                    CastButtonFactory.setUpMediaRouteButton(context, mExoCastIcon);
                                    if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                                        mExoCastIcon.setVisibility(View.VISIBLE);
                                    }
                                    // The flag prevents a new cast-state listener from being added
                                    // on every STATE_READY; the single listener re-shows the
                                    // button whenever devices appear.
                                    if (!isCastStateListenerAdded) {
                                        isCastStateListenerAdded = true;
                                        mCastContext.addCastStateListener(new CastStateListener() {
                                            @Override
                                            public void onCastStateChanged(int newState) {
                                                if (newState != CastState.NO_DEVICES_AVAILABLE && mExoCastIcon != null) {
                                                    mExoCastIcon.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    try{
                        // Content play means ready, wanting to play, actually playing and not in
                        // an ad. Every other state that is not an ad, including buffering and
                        // idle, reports onPlayerPause and lowers isPlaying.
                        if (exoPlayer != null && playWhenReady && exoPlayer.isPlaying() && !exoPlayer.isPlayingAd() && stateChange == Player.STATE_READY) {
                            removeExtraView();
                            playerIsPaused = false;
                            if (getExoPlayerCallBack() != null) {
                                getExoPlayerCallBack().onPlayerPlay();
                            }
                        } else {
                            if (exoPlayer != null && !exoPlayer.isPlayingAd()) {
                                if (getExoPlayerCallBack() != null) {
                                    getExoPlayerCallBack().onPlayerPause();
                                }
                                isPlaying = false;
                            }
                        }

                        // The same test applied to ads: an ad that is ready and playing reports
                        // onPlayerAdPlay, and any other state during an ad reports
                        // onPlayerAdPause.
                        if (exoPlayer != null && playWhenReady && exoPlayer.isPlaying() && exoPlayer.isPlayingAd() && stateChange == Player.STATE_READY) {
                            if (getExoPlayerCallBack() != null) {
                                getExoPlayerCallBack().onPlayerAdPlay();
                            }
                        } else {
                            if (exoPlayer != null && exoPlayer.isPlayingAd()) {
                                if (getExoPlayerCallBack() != null) {
                                    getExoPlayerCallBack().onPlayerAdPause();
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Re-evaluated on every state change because the tracks available to the
                    // quality dialog appear only once the media is prepared.
                    updateButtonVisibility();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // An error is reported to the callback and to analytics, then playback skips to the
            // next item without ads; only an error on the last item shows the error view. A list
            // where every item fails therefore walks through to the end before the error view
            // appears.
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                try {
                    Log.d(TAG, "error.type: " + error.type + " with message: " + error.getMessage());
                    if (getExoPlayerCallBack() != null) {
                        getExoPlayerCallBack().onPlayerError(error);
                    }
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "vod error", "" + listOfVOD.get(videoPosition).getTitle(), 1);
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "vod error id", "" + listOfVOD.get(videoPosition).getVidId(), 1);
                    removeExtraView();
                    if( (sizeOfList - 1) > videoPosition){
                        playNextVideo(false);
                    }
                    else {
                        showError(context, playerView);
                    }
                    updateButtonVisibility();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Public skip to the next item, which unlike automatic advancement includes a fresh IMA
     * preroll; on the last item it shows the replay icon instead.
     */
    public void playNextFromOutside() {
        try {
            if(context !=null && playerView !=null) {
                if ((sizeOfList - 1) > videoPosition) {
                    playNextVideo(true);
                } else {
                    removeExtraView();
                    showReplayIcon();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires an existing player. It advances the index, shows the new thumbnail and swaps in a
     * new IMA loader because the old one is released. withNewAds chooses the ad-wrapped source
     * over the bare content, and playback then starts at once.
     */
    private void playNextVideo(boolean withNewAds){
        try {
            if( getStreamParameters(channelName) != null && !listOfVOD.isEmpty() && context != null && exoPlayer !=null){
                // The index is incremented without a bounds check; callers check sizeOfList first,
                // and an index past the end throws and is caught below with the player left
                // unchanged.
                videoPosition = videoPosition + 1;
                contentMediaSource = buildMediaSource(Uri.parse(listOfVOD.get(videoPosition).getVideoUrl()));
                Log.d(TAG, "Player.STATE_ENDED: " + Player.STATE_ENDED);
                showThumbnail(listOfVOD.get(videoPosition).getThumnailUrl());
                if(adsLoader !=null){
                    adsLoader.release();
                }
                // A released loader cannot be reused, so a new one is built and bound to the
                // player before the AdsMediaSource that uses it is created.
                adsLoader = new ImaAdsLoader(context, Uri.parse(getStreamParameters(channelName).getVodPrerollAdtag()));
                adsLoader.setPlayer(exoPlayer);
                AdsMediaSource mediaSource=new AdsMediaSource(contentMediaSource, dataSourceFactory, adsLoader, playerView);
                // Resets the position so the new item starts from 0 rather than at the previous
                // item's end.
                exoPlayer.seekTo(0);
                if(withNewAds){
                    exoPlayer.prepare(mediaSource);
                } else{
                    exoPlayer.prepare(contentMediaSource);
                }
                exoPlayer.setPlayWhenReady(true);
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "video play", "" + listOfVOD.get(videoPosition).getTitle(), 1);
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "video play id", "" + listOfVOD.get(videoPosition).getVidId(), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the transient overlays: the thumbnail and the casting label are removed from the
     * PlayerView, and the spinner is only hidden. progressBar points to the newest spinner, so the
     * containers added by earlier showLoading or showThumbnail calls stay attached.
     */
    private void removeExtraView() {
        Log.d(TAG, "removeExtraView");
        try {
            if (thumbnailImageView != null) {
                playerView.removeView(thumbnailImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressBar !=null) {
            progressBar.setVisibility(View.GONE);
        }
        try {
            if (dynamicCastingTextView != null) {
                playerView.removeView(dynamicCastingTextView);
                // Nulled so onCastSessionAvailable builds a new label the next time casting
                // starts.
                dynamicCastingTextView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full teardown for when the host is done with playback. It may show the back-press
     * interstitial, releases the player, audio focus, router callback, media session, cast player
     * and IMA loader, and finally drops the context so later public calls find it null and do
     * nothing.
     */
    public void release() {
        try {
            if (context != null) {
                if (exoPlayer != null) {
                    try {
                        // The back-press interstitial shows only when loaded, outside
                        // picture-in-picture and after enough playback: with
                        // getVideoplayDurationForInterstitalInSecs 30 the threshold is 30 * 1000 =
                        // 30000 ms, so a release at 29 s shows nothing.
                        if (mInterstitialAdBackPress != null && !isInPIPMode && mInterstitialAdBackPress.isLoaded() && getStreamParameters(channelName) != null && exoPlayer.getCurrentPosition() >= getStreamParameters(channelName).getVideoplayDurationForInterstitalInSecs() * 1000) {
                            mInterstitialAdBackPress.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Copies the selector's current parameters into trackSelectorParameters before
                    // the player goes away.
                    updateTrackSelectorParameters();
                    exoPlayer.release();
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "video play duration", "" + listOfVOD.get(videoPosition).getTitle(), exoPlayer.getDuration());
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "video play duration id", "" + listOfVOD.get(videoPosition).getVidId(), exoPlayer.getDuration());
                    exoPlayer = null;
                    isPlaying = false;
                }
                if (audioManager != null) {
                    audioManager.abandonAudioFocus(audioFocusChangeListener);
                }
                if (mediaRouter != null) {
                    mediaRouter.removeCallback(mediaRouterCallback);
                }
                if (mediaSession != null) {
                    mediaSession.release();
                }
                // Only this full release frees the static cast player; releaseInternally leaves it
                // for the rebuild that follows.
                if (vodCastPlayer != null) {
                    vodCastPlayer.release();
                }
                if (adsLoader != null) {
                    adsLoader.setPlayer(null);
                    adsLoader.release();
                }
                if (context != null) {
                    context = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same teardown as release() without the interstitial, the cast player release and the context
     * reset, so initializeExoPlayer can call it and go on using the context.
     */
    public void releaseInternally() {
        try {
            if (context != null) {
                if (exoPlayer != null) {
                    updateTrackSelectorParameters();
                    exoPlayer.release();
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "video play duration", "" + listOfVOD.get(videoPosition).getTitle(), exoPlayer.getDuration());
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "video play duration id", "" + listOfVOD.get(videoPosition).getVidId(), exoPlayer.getDuration());
                    exoPlayer = null;
                    isPlaying = false;
                }
                if (audioManager != null) {
                    audioManager.abandonAudioFocus(audioFocusChangeListener);
                }
                if (mediaRouter != null) {
                    mediaRouter.removeCallback(mediaRouterCallback);
                }
                if (mediaSession != null) {
                    mediaSession.release();
                }
                if (adsLoader != null) {
                    adsLoader.setPlayer(null);
                    adsLoader.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stops and resets the player but keeps the instance, removes the replay icon and overlays,
     * and reports the play duration. It returns true only when a player existed.
     */
    public boolean resetPlayer() {
        try {
            if (exoPlayer != null) {
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "video play duration", "" + listOfVOD.get(videoPosition).getTitle(), exoPlayer.getDuration());
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "video play duration id", "" + listOfVOD.get(videoPosition).getVidId(), exoPlayer.getDuration());
                exoPlayer.stop(true);
                if (replayImageView != null) {
                    playerView.removeView(replayImageView);
                }
                removeExtraView();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Clears the pause flag even when there is no player, so the next build starts playing. It
     * also restarts the network monitor that pausePlayer stopped and requests audio focus again.
     */
    public void resumePlayer() {
        try {
            playerIsPaused = false;
            if(context != null && playerView !=null && exoPlayer != null) {
                playerView.onResume();
                autoPlayOnInternetConnection();
                exoPlayer.setPlayWhenReady(true);
                AudioFocusManagerForPip();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the pause before any null checks so a later rebuild stays paused. It stops the
     * network monitor so connectivity changes cannot rebuild the player while paused, and gives up
     * audio focus unless in picture-in-picture, where audio keeps its focus.
     */
    public void pausePlayer() {
        try {
            playerIsPaused = true;
            if(context != null && playerView !=null && exoPlayer != null) {
                playerView.onPause();
                exoPlayer.setPlayWhenReady(false);
                EvvolinNetworkManager.from(context).stop();
                if (audioManager != null && !isInPIPMode) {
                    audioManager.abandonAudioFocus(audioFocusChangeListener);
                    audioManager = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tears the local player down without touching listeners or views: the IMA loader is released,
     * the player stopped and released, and isAlreadyInitialized cleared so the next
     * initializeExoPlayer builds from scratch.
     */
    private void resetOnCasting() {
        try {
            Log.d(TAG, "inside reset");
            if (exoPlayer != null) {
                Log.d(TAG, "inside reset not null");
                if(adsLoader !=null){
                    adsLoader.release();
                }
                exoPlayer.stop(true);
                exoPlayer.release();
                isAlreadyInitialized = false;
                exoPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list and starts it from item 0 at 0 ms with a preroll. playInterstitial
     * controls whether a failed preroll falls back to the interstitial. An empty list shows the
     * error view instead of building a player.
     */
    public void changeWithNewVOD( String channelName, ArrayList<VODModel> videosList, boolean playInterstitial) {
        try {
            if (context != null && playerView != null) {
                // Destroys the current player first so the build below is not skipped by the
                // static player or by the initialized flag.
                resetOnCasting();
                this.playInterstitial = playInterstitial;
                this.channelName = channelName;
                // The old list is cleared only when it is a different object; clearing the same
                // object would empty the new list as well and make sizeOfList 0.
                if (listOfVOD != null && listOfVOD != videosList && !listOfVOD.isEmpty()) {
                    listOfVOD.clear();
                }
                this.listOfVOD = videosList;
                this.sizeOfList = videosList.size();
                videoPosition = 0;
                currPos = 0;
                Log.d(TAG, "startWithNewChannel " + playerView);
                try {
                    if(replayImageView!= null) {
                        playerView.removeView(replayImageView);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(errorTextView != null) {
                    errorTextView.setVisibility(View.GONE);
                }
                removeExtraView();
                if(sizeOfList != 0) {
                    isAlreadyInitialized = false;
                    initializeExoPlayer(true);
                }else {
                    showError(context, playerView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null or empty URL. Otherwise it clears other overlays, adds a full-size
     * ImageView that Glide fills asynchronously, and puts a centered white spinner on top of it.
     */
    private void showThumbnail(String imgP) {
        Log.d(TAG, "showThumbnail");
        if ( imgP!= null && !imgP.isEmpty() && context != null) {
            try {
                try {
                    removeExtraView();
                    thumbnailImageView = new ImageView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    thumbnailImageView.setLayoutParams(params);
                    params.gravity = Gravity.CENTER_VERTICAL;
                    params.weight = 1f;
                    thumbnailImageView.setPadding(0, 0, 0, 0);
                    thumbnailImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    playerView.addView(thumbnailImageView);
                    if (context != null) {
                        Glide.with(context).load(imgP).into(thumbnailImageView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RelativeLayout relativeLayout = new RelativeLayout(context);
                progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
                progressBar.setIndeterminate(true);
                progressBar.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    progressBar.setElevation(48f);
                }
                progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                progressBar.setPadding(4, 4, 4, 4);
                // The spinner box is 72 * 2 = 144 by 144 pixels, centered in a container added to
                // the PlayerView after the thumbnail so it draws above it.
                RelativeLayout.LayoutParams relLayoutParam = new RelativeLayout.LayoutParams(72 * 2, 72 * 2);
                relLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                relativeLayout.addView(progressBar, relLayoutParam);
                playerView.addView(relativeLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds a centered 144-pixel white spinner in a new container after clearing the other
     * overlays; the spinner is hidden again by removeExtraView or showError.
     */
    private void showLoading() {
        Log.d(TAG, "showLoading");
        try {
            removeExtraView();
            if (context != null) {
                RelativeLayout relativeLayout = new RelativeLayout(context);
                progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
                progressBar.setIndeterminate(true);
                progressBar.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    progressBar.setElevation(48f);
                }
                progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                progressBar.setPadding(4, 4, 4, 4);
                RelativeLayout.LayoutParams relLayoutParam = new RelativeLayout.LayoutParams(72 * 2, 72 * 2);
                relLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                relativeLayout.addView(progressBar, relLayoutParam);
                playerView.addView(relativeLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a replay image over the finished list, replacing any previous one. Its icon is looked
     * up by resource name at run time.
     */
    private void showReplayIcon() {
        try {
            if (context != null) {
                if(replayImageView!= null) {
                    playerView.removeView(replayImageView);
                }
                replayImageView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                replayImageView.setLayoutParams(params);
                params.gravity = Gravity.CENTER;
                params.setMargins(36, 36, 36, 36);
                replayImageView.setScaleType(ImageView.ScaleType.CENTER);
                playerView.addView(replayImageView);
                Glide.with(context).load(context.getResources().getIdentifier("ic_evvolin_replay", "drawable", context.getPackageName())).into(replayImageView);
                replayImageView.setOnClickListener(view -> {
                    try {
                        playerView.removeView(replayImageView);
                        // Steps back one so playNextVideo steps forward again to the same item:
                        // with sizeOfList 3 and position 2, this gives 1, the check 2 > 1 passes,
                        // and item 2 plays again without ads.
                        videoPosition = videoPosition - 1;
                        if( (sizeOfList - 1) > videoPosition){
                            playNextVideo(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a full-size black error view whose text comes from channel config: the network message
     * while offline, the player message otherwise, and a fixed text when no config exists. Each
     * call creates and adds a new view and hides the spinner.
     */
    private void showError(Context context, PlayerView playerView) {
        Log.d(TAG, "inside showError");
        if (context != null) {
            try {
                errorTextView = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                errorTextView.setLayoutParams(params);
                errorTextView.setPadding(4, 4, 4, 4);
                errorTextView.setBackgroundColor(Color.BLACK);
                errorTextView.setTextColor(Color.WHITE);
                errorTextView.setGravity(Gravity.CENTER);
                if (getStreamParameters(channelName) != null) {
                    if(!isInternetAvailable) {
                        errorTextView.setText(getStreamParameters(channelName).getNetworkErrorMessage());
                    }else{
                        errorTextView.setText(getStreamParameters(channelName).getPlayerErrorMessage());
                    }
                } else {
                    errorTextView.setText("Some error occurs!! Please try again");
                }
                playerView.addView(errorTextView);

                if(progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // A tap retries only when online, rebuilding the player without a preroll from
                // currPos; offline it just shows a toast and leaves the view in place.
                errorTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    try {
                        if( isInternetAvailable) {
                            removeExtraView();
                            isAlreadyInitialized = false;
                            initializeExoPlayer(false);
                            errorTextView.setVisibility(View.GONE);
                        }else {
                            Toast.makeText(context,"Check Network Connection!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Records picture-in-picture state, which keeps audio focus in pausePlayer and suppresses
     * interstitials; entering it also sends an analytics event.
     */
    public void PlayerInPipMode(boolean inPipMode) {
        try {
            this.isInPIPMode = inPipMode;
            if (inPipMode) {
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "pip mode", "" + listOfVOD.get(videoPosition).getTitle(), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*set full screen button*/
    private void initFullScreenButton( Context context, PlayerView playerView, FrameLayout overlayFrameLayout, SimpleExoPlayer exoPlayer, String channelName) {
        // Binds the custom controller views by id, so the PlayerView layout must contain them. Any
        // missing view throws and is reported through the callback's onError. The parameters
        // shadow the fields, so the fullscreen click uses the values from build time.
        try {
            Log.d(TAG, "inside initFullScreenButton: " + playerView);
            RelativeLayout controlView = playerView.findViewById(R.id.custom_controller);
            mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
            mPlayPauseLayout = controlView.findViewById(R.id.playPause);
            exoPlayCast = controlView.findViewById(R.id.play_cast);
            exoPlayCast.setVisibility(View.GONE);
            exoPauseCast = controlView.findViewById(R.id.pause_cast);
            exoPauseCast.setVisibility(View.GONE);
            exo_duration = controlView.findViewById(R.id.exo_duration);
            exo_progress = controlView.findViewById(R.id.exo_progress);
            exo_position = controlView.findViewById(R.id.exo_position);
            mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_frameLayout);
            exo_duration.setVisibility(VISIBLE);
            exo_progress.setVisibility(VISIBLE);
            exo_position.setVisibility(VISIBLE);
            // Toggles on mExoPlayerFullscreen: not fullscreen opens landscape fullscreen when a
            // player exists, otherwise the fullscreen mode is closed.
            mFullScreenButton.setOnClickListener((view) -> {
                try {
                    if (!mExoPlayerFullscreen) {
                        if(exoPlayer != null) {
                            openFullscreenDialog(context, overlayFrameLayout);
                        }
                    } else {
                        closeFullScreenMode(context, playerView, overlayFrameLayout);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
            /*set video Quality*/
            mStreamQualityIcon = controlView.findViewById(R.id.stream_quality_icon);
            // The quality icon is shown only when config enables settings; updateButtonVisibility
            // then enables it only once the selector has tracks to offer.
            if (getStreamParameters(channelName) != null && getStreamParameters(channelName).getEnableSettings()) {
                mStreamQualityIcon.setVisibility(VISIBLE);
            } else {
                mStreamQualityIcon.setVisibility(GONE);
            }
            updateButtonVisibility();
            mStreamQualityIcon.setOnClickListener((view) -> setVideoQualitySelector());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                controlView.setElevation(48f);
            }
            // With casting disabled in config the field is nulled, which skips every cast button
            // step in the state listener and in onCastSessionAvailable.
            if (getStreamParameters(channelName) != null && getStreamParameters(channelName).getEnableCastPlayer()) {
                mExoCastIcon = controlView.findViewById(R.id.exo_cast_icon);
                mExoCastIcon.setVisibility(View.VISIBLE);
                mExoCastIcon.setRouteSelector(mSelector);
            }else{
                mExoCastIcon = null;
            }
        }catch (Exception e){
            Log.e(TAG, "Exception in initFullScreenButton with message: " + e.getMessage());
            setErrorCallBack(e);
            e.printStackTrace();
        }
    }

    /*builds a full-size frame layout; it is not attached to any view*/
    private void initFullScreenDialog(Context context) {
        try {
            Log.d(TAG, "inside initFullScreenDialog");
            FrameLayout childView = new FrameLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP);
            childView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*open full screen mode*/
    private void openFullscreenDialog(Context context, FrameLayout overlayFrameLayout) {
        // Switches to landscape fullscreen. The context must be an Activity, and the player view's
        // layout params must be FrameLayout.LayoutParams, or the cast throws and is sent to
        // onError. Height fills the screen, or 86 percent when a landscape ad view exists: a
        // 1080-pixel display gives (int) 928.8 = 928.
        try {
            Log.d(TAG, "inside openFullscreenDialog");
            Activity activity = (Activity) context;
            // The orientation request and ad view swap only happen from portrait, and the ad views
            // are only toggled when a callback is registered.
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if(getExoPlayerCallBack()!=null) {
                     getExoPlayerCallBack().onLandScape();
                     if(mAdViewLandscape != null) {
                         mAdViewLandscape.setVisibility(View.VISIBLE);
                     }
                     if(mAdViewBottom != null) {
                         mAdViewBottom.setVisibility(View.GONE);
                     }
                     if(mAdViewTop != null){
                         mAdViewTop.setVisibility(View.GONE);
                     }
                }
            }
            if (playerView != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playerView.getLayoutParams();
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                if(mAdViewLandscape != null) {
                    layoutParams.height = (int) (getDeviceHeight(activity) * .86);
                }else{
                    layoutParams.height = getDeviceHeight(activity);
                }
                playerView.setLayoutParams(layoutParams);
            }
            // The overlay frame gets the same size as the player view so overlays cover the video
            // exactly.
            if (overlayFrameLayout != null) {
                FrameLayout.LayoutParams childParam = (FrameLayout.LayoutParams) overlayFrameLayout.getLayoutParams();
                childParam.width = FrameLayout.LayoutParams.MATCH_PARENT;
                if(mAdViewLandscape != null) {
                    childParam.height = (int) (getDeviceHeight(activity) * .86);
                }else{
                    childParam.height = getDeviceHeight(activity);
                }
                overlayFrameLayout.setLayoutParams(childParam);
                overlayFrameLayout.setVisibility(View.VISIBLE);
            }
            if (activity.getActionBar() != null) {
                activity.getActionBar().hide();
            }
            Log.d(TAG, "mFullScreenIcon: " + mFullScreenIcon);
            if (mFullScreenIcon != null) {
                mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_evvolin_fullscreen_exit));
            }
            // Set before the window flag so the next click on the button takes the close branch.
            mExoPlayerFullscreen = true;

            setFullscreen(true, activity);
        }
        catch (Exception e){
            Log.e(TAG, "Exception in openFullscreenDialog with message: " + e.getMessage());
            setErrorCallBack(e);
            e.printStackTrace();
        }
    }

    /**
     * Public so the host can leave fullscreen, for example on back press. It returns to portrait
     * from landscape, swaps the ad views back when a callback is set, resizes both views through
     * the shared sizing helper, shows the action bar and clears the fullscreen window flag.
     */
    public void closeFullScreenMode(Context context, PlayerView playerView, FrameLayout overlayFrameLayout) {
        try {
            Log.d(TAG, "inside closeFullscreenDialog");
            Activity activity = (Activity) context;
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if(getExoPlayerCallBack()!=null) {
                    getExoPlayerCallBack().onPortrait();
                    // Falls back to the passed view only when the field is null, so the stored
                    // player view takes priority.
                    if(this.playerView == null){
                        this.playerView = playerView;
                    }
                    if(mAdViewLandscape != null) {
                        this.playerView.setPadding(0,0,0,0);
                        mAdViewLandscape.setVisibility(View.GONE);
                    }
                    if(mAdViewBottom != null) {
                        mAdViewBottom.setVisibility(View.VISIBLE);
                    }
                    if(mAdViewTop != null){
                        mAdViewTop.setVisibility(View.VISIBLE);
                    }
                }
            }
            if(this.playerView == null){
                this.playerView = playerView;
            }
            com.evvolin.livemidroll.Util.setPlayerHeightWidth169RatioFullWidth(this.playerView);
            com.evvolin.livemidroll.Util.setPlayerHeightWidth169RatioFullWidth(overlayFrameLayout);
            if (activity.getActionBar() != null) {
                activity.getActionBar().show();
            }
            mExoPlayerFullscreen = false;
            mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_evvolin_fullscreen));
            setFullscreen(false, activity);
        } catch (Exception e) {
            Log.e(TAG, "Exception in closeFullscreenDialog with message: " + e.getMessage());
            setErrorCallBack(e);
            e.printStackTrace();
        }
    }


    /*set full screen mode*/
    private void setFullscreen(boolean fullscreen, Activity activity) {
        // Sets or clears FLAG_FULLSCREEN with bit operations so the window's other flags are kept,
        // then reapplies the attributes.
        try {
            Log.d(TAG, "inside setFullscreen");
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            if (fullscreen) {
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            } else {
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            }
            activity.getWindow().setAttributes(attrs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hooks the IMA loader inside the current ImaAdsLoader. A preroll error, or an ad LOG event,
     * pauses content and falls back to the AdMob interstitial when playInterstitial is on. STARTED
     * clears overlays and reports the ad, CLICKED pauses, and TAPPED resumes a paused player.
     */
    private void prerollAdsListener(SimpleExoPlayer exoPlayer, MediaSource mediaSource, String channelName) {
        try {
            Log.d(TAG, "inside prerollAdsListener");
            // Shadows the field with the underlying IMA loader; listeners added here belong only
            // to the loader of this build, so a loader replaced in playNextVideo has none.
            AdsLoader adsLoader = this.adsLoader.getAdsLoader();
            adsLoader.addAdErrorListener(adErrorEvent -> {
                try{
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "preroll ad request", "", 1);
                    Log.d(TAG, "Preroll Ad Error Event: " + adErrorEvent.getError().getErrorCode());
                    if (playInterstitial) {
                        pausePlayer();
                        preRollInterstitialAdsListener(exoPlayer, mediaSource);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
            // The ad event listener can only be added once the ads manager exists, so it is
            // attached inside the loaded callback.
            adsLoader.addAdsLoadedListener(adsManagerLoadedEvent -> adsManagerLoadedEvent.getAdsManager().addAdEventListener(adEvent -> {
                Log.d(TAG, "Preroll AdEvent: " + adEvent.getType().toString());
                switch (adEvent.getType()) {
                    case LOG: {
                        // An IMA LOG event usually carries a non-fatal ad error, so it takes the
                        // same interstitial fallback as a hard ad error.
                        try{
                            EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "preroll ad request", "", 1);
                            Log.d(TAG, "Preroll log error msg:" + adEvent.getAdData().toString());
                            if (playInterstitial) {
                                pausePlayer();
                                preRollInterstitialAdsListener(exoPlayer, mediaSource);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                    case STARTED: {
                        try{
                            if(getExoPlayerCallBack()!=null){
                                getExoPlayerCallBack().onPreRollAdStarted();
                            }
                            // Removes the thumbnail and spinner so the ad video is not covered.
                            removeExtraView();
                            Log.d(TAG, "PREROLL ADSTARTED");
                            EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "preroll ad request", "", 1);
                            EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "preroll ad impression", "", 1);
                            break;
                        }catch (Exception e){
                            e.printStackTrace();
                            break;
                        }
                    }
                    case COMPLETED:{
                        if(getExoPlayerCallBack()!=null){
                            getExoPlayerCallBack().onPreRollAdCompleted();
                        }
                        break;
                    }
                    case CLICKED: {
                        try{
                            Log.d(TAG, "CLICKED");
                            // Pauses the player when the ad is clicked, so the ad does not go on
                            // while the landing page is open.
                            if(exoPlayer != null) {
                                exoPlayer.setPlayWhenReady(false);
                            }
                            break;
                        }catch (Exception e){
                            e.printStackTrace();
                            break;
                        }
                    }
                    case TAPPED: {
                        try {
                            // Resumes only when the player is paused, as after a click, so a tap
                            // on a playing ad does nothing.
                            if(exoPlayer != null && !exoPlayer.getPlayWhenReady()) {
                                exoPlayer.setPlayWhenReady(true);
                            }
                            break;
                        }catch (Exception e){
                            e.printStackTrace();
                            break;
                        }
                    }
                    default:
                        break;
                }
            }));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Falls back from a failed IMA preroll to the preroll interstitial. If it is already loaded
     * and not in picture-in-picture it is shown now; otherwise content resumes at once. The
     * listener handles a later load and re-prepares the content source after the ad fails, is
     * clicked or is closed.
     */
    private void preRollInterstitialAdsListener(SimpleExoPlayer exoPlayer, MediaSource mediaSource) {
        try {
            // A one-element array so the anonymous listener can update the loaded state, which
            // Java does not allow for a plain captured local.
            final boolean[] isInterstitialAdLoaded = {mInterstitialAd.isLoaded()};
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    try {
                        isInterstitialAdLoaded[0] = true;
                        // A late load shows the ad only when config still enables the preroll
                        // interstitial and not in picture-in-picture; otherwise it prepares the
                        // bare content source and plays it.
                        if (getStreamParameters(channelName).getVodInterstitialPreroll() && !isInPIPMode) {
                            mInterstitialAd.show();
                        } else {
                            exoPlayer.prepare(mediaSource);
                            exoPlayer.setPlayWhenReady(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    try {
                        if(exoPlayer != null) {
                            exoPlayer.prepare(mediaSource);
                            exoPlayer.setPlayWhenReady(true);
                            if(progressBar != null){
                                progressBar.setVisibility(GONE);
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                @Override
                public void onAdOpened() {

                }
                @Override
                public void onAdClicked() {
                    try {
                        if(exoPlayer != null) {
                            // Re-prepares content but leaves it paused while the user follows the
                            // ad click.
                            exoPlayer.prepare(mediaSource);
                            exoPlayer.setPlayWhenReady(false);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                @Override
                public void onAdLeftApplication() {
                }
                @Override
                public void onAdClosed() {
                    try {
                        if(exoPlayer != null) {
                            // Re-preparing with the bare content source starts the video without
                            // the IMA wrapper, so no preroll runs again after the interstitial.
                            exoPlayer.prepare(mediaSource);
                            exoPlayer.setPlayWhenReady(true);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }

                }
            });
            // Without a loaded ad, or in picture-in-picture, content resumes here; a load that
            // completes later can still show the ad through the listener.
            if (!isInterstitialAdLoaded[0] || isInPIPMode) {
                if(exoPlayer != null) {
                    exoPlayer.setPlayWhenReady(true);
                }
            } else {
                mInterstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once per cast session start. It queues the whole list on the receiver from the current
     * item and position, shows a "Playing on" label, replaces the local play/pause and timeline
     * with cast-only buttons, then destroys the local player and notifies the callback.
     */
    @Override
    public void onCastSessionAvailable() {
        try {
            if (!onCastSessionAvailableCalled) {
                playerView.setUseController(true);
                playerView.showController();

                if (mExoCastIcon != null) {
                    CastButtonFactory.setUpMediaRouteButton(context, mExoCastIcon);
                    if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                        mExoCastIcon.setVisibility(View.VISIBLE);
                    }
                    if (!isCastStateListenerAdded) {
                        isCastStateListenerAdded = true;
                        mCastContext.addCastStateListener(newState -> {
                            if (newState != CastState.NO_DEVICES_AVAILABLE && mExoCastIcon != null) {
                                mExoCastIcon.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                    mExoCastIcon.setOnClickListener(v -> {
                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "cast clicked", "", 1);
                    });
                }
                final ArrayList<MediaItem> mediaItems = AllMediaItems(listOfVOD);
                // Both flags flip before the queue is loaded, so the session-end callback is armed
                // even if a later step throws.
                onCastSessionUnAvailableCalled = false;
                onCastSessionAvailableCalled = true;
                int size = mediaItems.size();
                final MediaQueueItem[] mediaQueueItems = new MediaQueueItem[size];
                Log.d(TAG, "" + size);
                for (int i = 0; i < size; i++) {
                    mediaQueueItems[i] = mediaItemConverter.toMediaQueueItem(mediaItems.get(i));
                    Log.d(TAG, "" + mediaItems.get(i));
                }
                // The local position must be read before resetOnCasting below releases the player;
                // on a reconnect rebuild without a player the previously saved currPos is used.
                if (exoPlayer != null) {
                    currPos = exoPlayer.getCurrentPosition();
                }

                // The receiver starts at videoPosition and currPos with repeat off, so casting
                // continues the same item where local playback stopped.
                vodCastPlayer.loadItems(mediaQueueItems, videoPosition, currPos, Player.REPEAT_MODE_OFF);
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "cast play", "", 1);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (dynamicCastingTextView == null) {
                    dynamicCastingTextView = new TextView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 72);
                    dynamicCastingTextView.setLayoutParams(params);
                    dynamicCastingTextView.setPadding(4, 4, 4, 4);
                    dynamicCastingTextView.setBackgroundColor(Color.BLACK);
                    dynamicCastingTextView.setTextColor(Color.WHITE);
                    dynamicCastingTextView.setGravity(Gravity.CENTER);
                    // Reads the session again because the one stored at build time may be older
                    // than this session; the friendly name is that of the connected device.
                    mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
                    dynamicCastingTextView.setText("Playing on " + mCastSession.getCastDevice().getFriendlyName());
                    playerView.addView(dynamicCastingTextView);
                }
                if (playerView.isControllerVisible()) {
                    playerView.showController();
                }
                // The local play/pause group is hidden and the cast pause button shown, as the
                // receiver starts playing; each cast button hides itself and shows the other when
                // tapped.
                mPlayPauseLayout.setVisibility(View.GONE);
                exoPauseCast.setVisibility(View.VISIBLE);
                exoPlayCast.setVisibility(View.GONE);
                exoPlayCast.setOnClickListener(view -> {
                    exoPauseCast.setVisibility(View.VISIBLE);
                    exoPlayCast.setVisibility(View.GONE);
                    vodCastPlayer.setPlayWhenReady(true);
                });
                exoPauseCast.setOnClickListener(view -> {
                    exoPauseCast.setVisibility(View.GONE);
                    exoPlayCast.setVisibility(View.VISIBLE);
                    vodCastPlayer.setPlayWhenReady(false);
                });
                dynamicCastingTextView.setOnClickListener(view -> {
                    playerView.showController();
                });
                // Seeking, fullscreen and quality selection are hidden because they act on the
                // local player, which is released just below.
                mFullScreenButton.setVisibility(View.GONE);
                mStreamQualityIcon.setVisibility(View.GONE);
                exo_duration.setVisibility(View.INVISIBLE);
                exo_progress.setVisibility(View.INVISIBLE);
                exo_position.setVisibility(View.INVISIBLE);
                resetOnCasting();
                if(getExoPlayerCallBack()!=null) {
                    getExoPlayerCallBack().onCastingStarted();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once per cast session end while the context is set. It restores the local controls,
     * takes the receiver's item and position, rebuilds the local player without a preroll, and
     * pauses it again when the user had paused before.
     */
    @Override
    public void onCastSessionUnavailable() {
        try {
            if (context != null && !onCastSessionUnAvailableCalled) {
                mPlayPauseLayout.setVisibility(View.VISIBLE);
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "cast play end", "", 1);
                mFullScreenButton.setVisibility(VISIBLE);
                if (getStreamParameters(channelName) != null && getStreamParameters(channelName).getEnableSettings()) {
                    mStreamQualityIcon.setVisibility(VISIBLE);
                } else {
                    mStreamQualityIcon.setVisibility(GONE);
                }
                exo_duration.setVisibility(VISIBLE);
                exo_progress.setVisibility(VISIBLE);
                exo_position.setVisibility(VISIBLE);
                // The receiver's state is taken only when it is not at item 0 and 0 ms; a receiver
                // reporting index 0 at 0 ms keeps the local index and position saved at cast
                // start.
                if (vodCastPlayer.getCurrentPosition() != 0 || vodCastPlayer.getCurrentWindowIndex() != 0) {
                    videoPosition = vodCastPlayer.getCurrentWindowIndex();
                    currPos = vodCastPlayer.getCurrentPosition();
                }
                removeExtraView();
                // Cleared before initializeExoPlayer, which would otherwise return early because
                // the cast-start teardown left a build recorded.
                isAlreadyInitialized = false;
                initializeExoPlayer(false);
                if (playerIsPaused) {
                    pausePlayer();
                }
                onCastSessionUnAvailableCalled = true;
                onCastSessionAvailableCalled = false;
                if(getExoPlayerCallBack()!=null) {
                    getExoPlayerCallBack().onCastingEnded();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends controller and fullscreen failures to the host's onError; without a callback the stack
     * trace is only printed.
     */
    private void setErrorCallBack(Exception e) {
        if(getExoPlayerCallBack()!=null) {
            getExoPlayerCallBack().onError(e);
        }else{
            e.printStackTrace();
        }
    }

    /**
     * Looks up the channel's config in the shared map; an unknown channel yields null, which most
     * callers check before reading config values.
     */
    private ChannelModel getStreamParameters(String channelName) {
        try {
            return EvvolinConstants.newChannelMap.get(channelName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Below Android N it returns false. On N and N_MR1 it returns true without a check, and on O
     * and later it checks the picture-in-picture app op for the calling uid and the given package.
     */
    public Boolean hasPIPModePermission(Context context, String packageName) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? appOpsManager.
                        checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), packageName)
                        : AppOpsManager.MODE_ALLOWED;
                return mode == AppOpsManager.MODE_ALLOWED;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Uses the display metrics helper, so the height in pixels is that of the display the activity
     * uses.
     */
    private int getDeviceHeight(Activity activity) {
        return com.evvolin.livemidroll.Util.getDisplayMetrics(activity).heightPixels;
    }

    /**
     * These setters store the host's ad containers; despite the get prefix they return nothing.
     */
    public void getTopAdView(RelativeLayout adViewTop){
        this.mAdViewTop = adViewTop;
    }

    public void getBottomAdView(RelativeLayout adViewBottom){
        this.mAdViewBottom = adViewBottom;
    }

    public void getLandscapeAdView(RelativeLayout adViewLandscape){
        this.mAdViewLandscape = adViewLandscape;
    }

    /**
     * Converts every VOD entry into a cast MediaItem with its URL, title and a MIME type from the
     * URL: HLS URLs get MIME_TYPE_HLS and all others MIME_TYPE_MP4. An exception stops the loop,
     * and only the items built so far are returned and queued.
     */
    private ArrayList<MediaItem> AllMediaItems(ArrayList<VODModel> vodModels) {
        final ArrayList<MediaItem> mediaItems = new ArrayList<>();
        mediaItems.clear();
        Log.d(TAG, "AllMediaItems sizeOfList " + sizeOfList);
        try {
            for (int index = 0; index < vodModels.size(); index++) {
                @C.ContentType int type = Util.inferContentType(Uri.parse(vodModels.get(index).getVideoUrl()));
                String mimeType = MIME_TYPE_MP4;
                if (type == C.TYPE_HLS) {
                    mimeType = MIME_TYPE_HLS;
                }
                mediaItems.add(new MediaItem.Builder().setUri(Uri.parse(vodModels.get(index).getVideoUrl())).setTitle(vodModels.get(index).getTitle()).setMimeType(mimeType).build());
                Log.d(TAG, "AllMediaItems inside " + vodModels.get(index).getVideoUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaItems;
    }

    private static final String MIME_TYPE_MP4 = "video/mp4";
    private static final String MIME_TYPE_HLS = "application/x-mpegURL";

    /**
     * Keeps the last selected route that supports remote playback in the static mRoute. When such
     * a route is unselected, the remote playback client is released if one exists, and the route
     * is stored again.
     */
    private final MediaRouter.Callback mediaRouterCallback =
            new MediaRouter.Callback() {

                @Override
                public void onRouteSelected(MediaRouter router, @NonNull MediaRouter.RouteInfo route) {
                    Log.d(TAG, "onRouteSelected: route=" + route);
                    try {
                        if (route.supportsControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)) {
                            mRoute = route;
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRouteUnselected(MediaRouter router, @NonNull MediaRouter.RouteInfo route, int reason) {
                    Log.d(TAG, "onRouteUnselected: route=" + route);
                    try {
                        if (route.supportsControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)) {
                            // The client is released only when a route was recorded earlier and a
                            // client exists.
                            if (mRoute != null && remotePlaybackClient != null) {
                                remotePlaybackClient.release();
                                remotePlaybackClient = null;
                            }
                            mRoute = route;
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            };

    /**
     * Synchronized reads of the host callback; every callback use above goes through this getter
     * and checks for null first.
     */
    private synchronized VodExoPlayerCallBack getExoPlayerCallBack() {
        return vodExoPlayerCallBack;
    }

    public void setExoPlayerCallBack (VodExoPlayerCallBack callBack){
        this.vodExoPlayerCallBack =callBack;
    }

    /**
     * Pauses playback while the phone is in a call, in a communication session or ringing. It then
     * requests transient exclusive audio focus on the music stream with a single listener created
     * on first use. The listener pauses on loss and on can-duck loss, resumes on gain, and does
     * nothing on a plain transient loss.
     */
    private void AudioFocusManagerForPip() {
        try {
            if (context != null) {
                // Taken again on each call because pausePlayer nulls audioManager after giving up
                // focus.
                audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    int mode = audioManager.getMode();
                    if (AudioManager.MODE_IN_CALL == mode) {
                        if (exoPlayer != null) {
                            pausePlayer();
                        }
                    } else if (AudioManager.MODE_IN_COMMUNICATION == mode) {
                        if (exoPlayer != null) {
                            pausePlayer();
                        }
                    } else if (AudioManager.MODE_RINGTONE == mode) {
                        if (exoPlayer != null) {
                            pausePlayer();
                        }
                    }

                    // Created only once so every request and abandon passes the same listener
                    // object, which is how AudioManager pairs them.
                    if (audioFocusChangeListener == null) {
                        audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                            @Override
                            public void onAudioFocusChange(int focusChange) {
                                try {
                                    switch (focusChange) {
                                        // Gives up focus on permanent loss so the system stops
                                        // sending changes, then pauses; a later resumePlayer
                                        // requests focus again.
                                        case AudioManager.AUDIOFOCUS_LOSS:
                                            Log.d(TAG, "AUDIOFOCUS_LOSS");
                                            if (audioManager != null) {
                                                audioManager.abandonAudioFocus(this);
                                            }
                                            audioFocusChangeListener = this;
                                            if (exoPlayer != null) {
                                                pausePlayer();
                                            }
                                            break;
                                        case AudioManager.AUDIOFOCUS_GAIN:
                                            Log.d(TAG, "AUDIOFOCUS_GAIN");
                                            if (exoPlayer != null) {
                                                resumePlayer();
                                            }
                                            audioFocusChangeListener = this;
                                            break;
                                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                            Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
                                            audioFocusChangeListener = this;
                                            break;
                                        // Pauses rather than lowering volume when asked to duck,
                                        // so another app's short sound plays over silence.
                                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                            Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                                            audioFocusChangeListener = this;
                                            if (exoPlayer != null) {
                                                pausePlayer();
                                            }
                                            break;
                                        default:
                                            Log.d(TAG, "default");
                                            audioFocusChangeListener = this;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        };
                    }
                    if (audioManager != null) {
                        audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        }

    /**
     * Copies the selector's current parameters into trackSelectorParameters; release and
     * releaseInternally call it before releasing the player.
     */
    private void updateTrackSelectorParameters() {
        try {
            if (trackSelector != null) {
                trackSelectorParameters = trackSelector.getParameters();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables the quality icon only when a player exists and the dialog would have tracks to show;
     * the icon's visibility is set elsewhere.
     */
    private void updateButtonVisibility() {
        try {
            if(mStreamQualityIcon != null) {
                mStreamQualityIcon.setEnabled(exoPlayer != null && TrackSelectionDialog.willHaveContent(trackSelector));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the quality dialog for the current track selector when it has content and no dialog is
     * open; the flag is cleared in the dismiss listener. The context must be a FragmentActivity,
     * or the cast throws and is caught.
     */
    private void setVideoQualitySelector() {
        try {
            Log.d(TAG, "inside setVideoQualitySelector");
            if (!isShowingTrackSelectionDialog && TrackSelectionDialog.willHaveContent(trackSelector)) {
                isShowingTrackSelectionDialog = true;
                TrackSelectionDialog trackSelectionDialog =
                        TrackSelectionDialog.createForTrackSelector(
                                trackSelector,
                                /* onDismissListener= */ dismissedDialog -> isShowingTrackSelectionDialog = false);
                trackSelectionDialog.show(((FragmentActivity)context).getSupportFragmentManager(), /* tag= */ null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
