/*
 * Binds the card_list_item layout's ConstraintLayout root and thirteen required children to final
 * fields. Callers can inflate the layout through either of two inflate overloads, both ending in
 * bind, or pass an existing root straight to bind. bind resolves every child before constructing
 * the object, so a finished instance holds no null fields. If a child is absent, construction
 * stops with a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.solvebex.elevator.R;

/**
 * 布局的 ViewBinding 类。
 */
public final class CardListItemBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * The six CardView fields come, in order, from card_building_manager_system,
     * card_commissioning_system, card_passenger_system, card_post_production_system,
     * card_predictive_maintenance_system and card_rescue_system.
     */
    @NonNull
    public final CardView cardTop;
    
    @NonNull
    public final CardView cardSecond;
    
    @NonNull
    public final CardView cardThird;
    
    @NonNull
    public final CardView cardFourth;
    
    @NonNull
    public final CardView cardFifth;
    
    @NonNull
    public final CardView cardSixth;
    
    /**
     * Bound from iv_back; iconRight below comes from iv_server.
     */
    @NonNull
    public final ImageView iconLeft;
    
    @NonNull
    public final ImageView iconRight;
    
    /**
     * Bound from layout_systems, which must be a FlexboxLayout.
     */
    @NonNull
    public final FlexboxLayout tagsLayout;
    
    /**
     * The four text fields map to tv_server, tv_user_agreement, tv_version_name and tv_welcome, in
     * field order.
     */
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final TextView priceText;
    
    @NonNull
    public final TextView footerText;
    
    private CardListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardTop,
            @NonNull CardView cardSecond, @NonNull CardView cardThird, @NonNull CardView cardFourth,
            @NonNull CardView cardFifth, @NonNull CardView cardSixth, @NonNull ImageView iconLeft,
            @NonNull ImageView iconRight, @NonNull FlexboxLayout tagsLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.cardTop = cardTop;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.cardFifth = cardFifth;
        this.cardSixth = cardSixth;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.tagsLayout = tagsLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.footerText = footerText;
    }
    
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Shorthand for inflating with no parent. The root gets no layout parameters from a parent and
     * is not attached, so the caller adds it to a hierarchy later.
     */
    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * The layout is inflated detached even when attachToParent is true, and addView attaches it
     * afterwards. The returned binding's root is therefore the layout's own root rather than the
     * parent.
     */
    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_list_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent here
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static CardListItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Lookups run in field order, so when several IDs are missing only the first in this
        // sequence is reported. For example, with both iv_back and tv_welcome absent, the message
        // names iv_back.
        missingId: {
            id = R.id.card_building_manager_system;
            CardView cardTop = ViewBindings.findChildViewById(rootView, id);
            if (cardTop == null) {
                break missingId;
            }
            
            id = R.id.card_commissioning_system;
            CardView cardSecond = ViewBindings.findChildViewById(rootView, id);
            if (cardSecond == null) {
                break missingId;
            }
            
            id = R.id.card_passenger_system;
            CardView cardThird = ViewBindings.findChildViewById(rootView, id);
            if (cardThird == null) {
                break missingId;
            }
            
            id = R.id.card_post_production_system;
            CardView cardFourth = ViewBindings.findChildViewById(rootView, id);
            if (cardFourth == null) {
                break missingId;
            }
            
            id = R.id.card_predictive_maintenance_system;
            CardView cardFifth = ViewBindings.findChildViewById(rootView, id);
            if (cardFifth == null) {
                break missingId;
            }
            
            id = R.id.card_rescue_system;
            CardView cardSixth = ViewBindings.findChildViewById(rootView, id);
            if (cardSixth == null) {
                break missingId;
            }
            
            id = R.id.iv_back;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }
            
            id = R.id.iv_server;
            ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }
            
            id = R.id.layout_systems;
            // The declared type decides the cast. A view under layout_systems that is not a
            // FlexboxLayout throws ClassCastException here instead of reaching the missing-view
            // path.
            FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }
            
            id = R.id.tv_server;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            
            id = R.id.tv_user_agreement;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            
            id = R.id.tv_version_name;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            
            id = R.id.tv_welcome;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            
            // The root is cast to ConstraintLayout only after all thirteen children are found.
            return new CardListItemBinding((ConstraintLayout) rootView, cardTop, cardSecond,
                    cardThird, cardFourth, cardFifth, cardSixth, iconLeft, iconRight, tagsLayout,
                    titleText, subtitleText, priceText, footerText);
        }
        // id names the one lookup that failed, since every break comes after the assignment of its
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
