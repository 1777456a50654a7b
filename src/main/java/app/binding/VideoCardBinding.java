/*
 * Binds the item_video_preview layout: a ConstraintLayout root with sixteen required children,
 * including a TextureView, a nested ConstraintLayout, four LinearLayout groups and four
 * MaterialTextView labels. inflate builds the hierarchy detached, adds it to the parent when
 * asked, then calls bind. bind finds every child by ID before calling the private constructor. If
 * any child is absent, bind throws a NullPointerException naming that ID, so no instance exists
 * with a null field. Only the three-argument inflate exists, so callers always pass a parent
 * argument, which may be null when attachToParent is false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solvebex.elevator.R;

/**
 * 视频卡片组件 ViewBinding 类。
 */
public final class VideoCardBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * snapshotLayout comes from card_preview_background and snapshotImage from
     * iv_preview_background.
     */
    @NonNull
    public final MaterialCardView snapshotLayout;
    
    /**
     * cameraStateIcon and micStateIcon come from iv_camera_state and iv_mic_state; roleIcon comes
     * from iv_user_avatar.
     */
    @NonNull
    public final AppCompatImageView cameraStateIcon;
    
    @NonNull
    public final AppCompatImageView micStateIcon;
    
    @NonNull
    public final AppCompatImageView snapshotImage;
    
    @NonNull
    public final AppCompatImageView roleIcon;
    
    /**
     * The four LinearLayout fields map as follows: audioOnlyView to layout_audio, unknownStateView
     * to layout_loading, mutedView to layout_mute and layoutUser to layout_user.
     */
    @NonNull
    public final LinearLayout audioOnlyView;
    
    /**
     * A ConstraintLayout nested inside the root, bound from layout_device. It is distinct from
     * rootView, which getRoot returns.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    
    @NonNull
    public final LinearLayout unknownStateView;
    
    @NonNull
    public final LinearLayout mutedView;
    
    @NonNull
    public final LinearLayout layoutUser;
    
    /**
     * Bound from sep_camera_mic as a plain View, so any view class under that ID is accepted.
     */
    @NonNull
    public final View overlayView;
    
    /**
     * Bound from texture_preview. The declared TextureView type means a view of another class
     * under that ID throws ClassCastException during bind.
     */
    @NonNull
    public final TextureView videoView;
    
    /**
     * The four MaterialTextView fields map in order to tv_audio_call, tv_loading, tv_mute and
     * tv_user_role.
     */
    @NonNull
    public final MaterialTextView titleText;
    
    @NonNull
    public final MaterialTextView subtitleText;
    
    @NonNull
    public final MaterialTextView descriptionText;
    
    @NonNull
    public final MaterialTextView roleText;
    
    /**
     * Private; bind is the only caller, and it passes arguments already checked to be non-null.
     */
    private VideoCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView snapshotLayout,
            @NonNull AppCompatImageView cameraStateIcon, @NonNull AppCompatImageView micStateIcon,
            @NonNull AppCompatImageView snapshotImage, @NonNull AppCompatImageView roleIcon,
            @NonNull LinearLayout audioOnlyView, @NonNull ConstraintLayout containerLayout,
            @NonNull LinearLayout unknownStateView, @NonNull LinearLayout mutedView,
            @NonNull LinearLayout layoutUser, @NonNull View overlayView,
            @NonNull TextureView videoView, @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView descriptionText,
            @NonNull MaterialTextView roleText) {
        this.rootView = rootView;
        this.snapshotLayout = snapshotLayout;
        this.cameraStateIcon = cameraStateIcon;
        this.micStateIcon = micStateIcon;
        this.snapshotImage = snapshotImage;
        this.roleIcon = roleIcon;
        this.audioOnlyView = audioOnlyView;
        this.containerLayout = containerLayout;
        this.unknownStateView = unknownStateView;
        this.mutedView = mutedView;
        this.layoutUser = layoutUser;
        this.overlayView = overlayView;
        this.videoView = videoView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.roleText = roleText;
    }
    
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * parent is handed to the inflater only for layout parameters, since attachToRoot is false.
     * addView attaches the root afterwards, so the returned root is the layout root, not the
     * parent. A true attachToParent with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static VideoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static VideoCardBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Lookups run in field order. If both iv_mic_state and tv_loading are missing, only
        // iv_mic_state is reported, because the first break skips the rest.
        missingId: {
            id = R.id.card_preview_background;
            MaterialCardView snapshotLayout = ViewBindings.findChildViewById(rootView, id);
            if (snapshotLayout == null) {
                break missingId;
            }
            
            id = R.id.iv_camera_state;
            AppCompatImageView cameraStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (cameraStateIcon == null) {
                break missingId;
            }
            
            id = R.id.iv_mic_state;
            AppCompatImageView micStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (micStateIcon == null) {
                break missingId;
            }
            
            id = R.id.iv_preview_background;
            AppCompatImageView snapshotImage = ViewBindings.findChildViewById(rootView, id);
            if (snapshotImage == null) {
                break missingId;
            }
            
            id = R.id.iv_user_avatar;
            AppCompatImageView roleIcon = ViewBindings.findChildViewById(rootView, id);
            if (roleIcon == null) {
                break missingId;
            }
            
            id = R.id.layout_audio;
            LinearLayout audioOnlyView = ViewBindings.findChildViewById(rootView, id);
            if (audioOnlyView == null) {
                break missingId;
            }
            
            id = R.id.layout_device;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }
            
            id = R.id.layout_loading;
            LinearLayout unknownStateView = ViewBindings.findChildViewById(rootView, id);
            if (unknownStateView == null) {
                break missingId;
            }
            
            id = R.id.layout_mute;
            LinearLayout mutedView = ViewBindings.findChildViewById(rootView, id);
            if (mutedView == null) {
                break missingId;
            }
            
            id = R.id.layout_user;
            LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
            if (layoutUser == null) {
                break missingId;
            }
            
            id = R.id.sep_camera_mic;
            // Declared as View, this lookup can fail only by absence, never by a class mismatch.
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }
            
            id = R.id.texture_preview;
            TextureView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }
            
            id = R.id.tv_audio_call;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            
            id = R.id.tv_loading;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            
            id = R.id.tv_mute;
            MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            
            id = R.id.tv_user_role;
            MaterialTextView roleText = ViewBindings.findChildViewById(rootView, id);
            if (roleText == null) {
                break missingId;
            }
            
            // Sixteen children plus the root are passed by position, and several share a type, so
            // the order must follow the constructor's parameters exactly.
            return new VideoCardBinding((ConstraintLayout) rootView, snapshotLayout, cameraStateIcon, micStateIcon,
                    snapshotImage, roleIcon, audioOnlyView, containerLayout, unknownStateView, mutedView,
                    layoutUser, overlayView, videoView, titleText, subtitleText, descriptionText,
                    roleText);
        }
        // id still holds the ID of the lookup that returned null; getResourceName renders it as
        // package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
