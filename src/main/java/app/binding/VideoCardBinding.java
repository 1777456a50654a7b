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
    /**
     * The root is private and exposed only through getRoot(). containerLayout is a separate
     * ConstraintLayout found inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final MaterialCardView snapshotLayout;
    
    @NonNull
    public final AppCompatImageView cameraStateIcon;
    
    @NonNull
    public final AppCompatImageView micStateIcon;
    
    @NonNull
    public final AppCompatImageView snapshotImage;
    
    @NonNull
    public final AppCompatImageView roleIcon;
    
    @NonNull
    public final LinearLayout audioOnlyView;
    
    @NonNull
    public final ConstraintLayout containerLayout;
    
    @NonNull
    public final LinearLayout unknownStateView;
    
    @NonNull
    public final LinearLayout mutedView;
    
    @NonNull
    public final LinearLayout layoutFour;
    
    /**
     * Typed as plain View, so any view class with this ID passes the cast. Its presence is still
     * required.
     */
    @NonNull
    public final View overlayView;
    
    /**
     * Must be a TextureView or a subclass. Another view class with this ID throws
     * ClassCastException.
     */
    @NonNull
    public final TextureView videoView;
    
    @NonNull
    public final MaterialTextView titleText;
    
    @NonNull
    public final MaterialTextView subtitleText;
    
    @NonNull
    public final MaterialTextView descriptionText;
    
    @NonNull
    public final MaterialTextView roleText;
    
    private VideoCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardView,
            @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
            @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
            @NonNull LinearLayout layoutOne, @NonNull ConstraintLayout containerLayout,
            @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree,
            @NonNull LinearLayout layoutFour, @NonNull View overlayView,
            @NonNull TextureView videoView, @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView descriptionText,
            @NonNull MaterialTextView footerText) {
        this.rootView = rootView;
        this.snapshotLayout = cardView;
        this.cameraStateIcon = imageOne;
        this.micStateIcon = imageTwo;
        this.snapshotImage = imageThree;
        this.roleIcon = imageFour;
        this.audioOnlyView = layoutOne;
        this.containerLayout = containerLayout;
        this.unknownStateView = layoutTwo;
        this.mutedView = layoutThree;
        this.layoutFour = layoutFour;
        this.overlayView = overlayView;
        this.videoView = videoView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.roleText = footerText;
    }
    
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static VideoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes attachToRoot false so the call returns the new root rather than parent. A
        // non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_video_preview, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static VideoCardBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // id is assigned before each lookup so that a break reports the view that failed. New
        // views must follow the same pattern. Only the first missing ID in this order is reported.
        // If it is restored, the next missing one surfaces on the following bind.
        missingId: {
            id = R.id.card_preview_background;
            // The generic result is cast to the declared type. A view with this ID but another
            // class throws ClassCastException instead of the missing-view error.
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            
            id = R.id.iv_camera_state;
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }
            
            id = R.id.iv_mic_state;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }
            
            id = R.id.iv_preview_background;
            AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }
            
            id = R.id.iv_user_avatar;
            AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }
            
            id = R.id.layout_audio;
            LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }
            
            id = R.id.layout_device;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }
            
            id = R.id.layout_loading;
            LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }
            
            id = R.id.layout_mute;
            LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }
            
            id = R.id.layout_user;
            LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
            if (layoutFour == null) {
                break missingId;
            }
            
            id = R.id.sep_camera_mic;
            // Only presence is checked here, since the declared type is View.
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
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new VideoCardBinding((ConstraintLayout) rootView, cardView, imageOne, imageTwo,
                    imageThree, imageFour, layoutOne, containerLayout, layoutTwo, layoutThree,
                    layoutFour, overlayView, videoView, titleText, subtitleText, descriptionText,
                    footerText);
        }
        // Reached only through a break. getResourceName gives the "package:id/entry" form used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
