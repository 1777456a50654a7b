/*
 * Binds the activity_voice layout, whose root is a LinearLayout, to eleven required children: a
 * toolbar, a RecyclerView, a LineWaveVoiceView, three LinearLayout sections, an image and four
 * text views. Both inflate overloads inflate the layout detached, optionally attach it and pass
 * the root to bind. bind finds every child before constructing the binding; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solvebex.voice.view.LineWaveVoiceView;
import com.solvebex.elevator.R;

/**
 * 布局的 ViewBinding 类。
 */
public final class VoiceListBinding {
    /**
     * The root is a LinearLayout, the type bind casts to; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final ImageView iconView;
    
    /**
     * topLayout, middleLayout and bottomLayout come from layout_functions, layout_normal_call and
     * layout_vip_call respectively.
     */
    @NonNull
    public final LinearLayout topLayout;
    
    @NonNull
    public final LinearLayout middleLayout;
    
    @NonNull
    public final LinearLayout bottomLayout;
    
    /**
     * Bound from rv_voice_messages. This binding only stores the RecyclerView and sets neither an
     * adapter nor a layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final Toolbar toolbar;
    
    /**
     * The four text fields map to tv_available_floors, tv_command_example, tv_discerning_voice and
     * tv_elevator_name, in that order.
     */
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final TextView captionText;
    
    @NonNull
    public final TextView footerText;
    
    /**
     * Bound from view_wave. The declared LineWaveVoiceView type must match the view's class, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final LineWaveVoiceView waveView;
    
    private VoiceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
            @NonNull LinearLayout topLayout, @NonNull LinearLayout middleLayout,
            @NonNull LinearLayout bottomLayout, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView captionText,
            @NonNull TextView footerText, @NonNull LineWaveVoiceView waveView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.waveView = waveView;
    }
    
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static VoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent-derived layout parameters for the root and no attachment.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static VoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root. Attachment, if
        // requested, is done by addView and requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws with the root already inside the
        // parent.
        return bind(root);
    }
    
    @NonNull
    public static VoiceListBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Each ID is stored in id before its lookup, so breaking out leaves id naming exactly the
        // view that was not found. For example, a missing toolbar leaves id equal to R.id.toolbar.
        missingId: {
            id = R.id.iv_back;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            
            id = R.id.layout_functions;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            
            id = R.id.layout_normal_call;
            LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }
            
            id = R.id.layout_vip_call;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            
            id = R.id.rv_voice_messages;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            
            id = R.id.tv_available_floors;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            
            id = R.id.tv_command_example;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            
            id = R.id.tv_discerning_voice;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            
            id = R.id.tv_elevator_name;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            
            id = R.id.view_wave;
            LineWaveVoiceView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }
            
            // The cast to LinearLayout is the last check; a root of another class throws
            // ClassCastException only after all eleven children were found.
            return new VoiceListBinding((LinearLayout) rootView, iconView, topLayout, middleLayout,
                    bottomLayout, recyclerView, toolbar, titleText, subtitleText, captionText,
                    footerText, waveView);
        }
        // getResourceName renders the failed ID as package:type/entry for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
