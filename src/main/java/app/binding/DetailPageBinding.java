/*
 * Wraps one inflated screen layout in an object whose final fields hold its views, already typed,
 * so callers reach each view without further lookups. Either inflate overload inflates the layout,
 * adds it to a parent if asked, and hands the root to bind. bind looks up every required view
 * under the root in a fixed order, wraps one child in a nested SimpleLinearBinding, and passes all
 * results to the private constructor. The first view that cannot be found ends the lookups and
 * raises a NullPointerException naming that view's resource id, so every lookup result that gets
 * stored is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solvebex.elevator.R;
import com.skydoves.androidveil.VeilLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is final, so a binding stays tied to the one view tree it was built from; to bind a
 * different tree, create a new instance.
 */
public final class DetailPageBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the View it receives to
     * CoordinatorLayout before storing it, so a root of any other class fails with a
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Looked up first in bind, so a layout that lacks it reports this id even if later views are
     * missing too.
     */
    @NonNull
    public final BGABanner banner;

    /**
     * A ConstraintLayout helper that is still a View subclass, so it is found by id exactly like
     * the visible views.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Typed as LinearLayout; the view found under this id must be a LinearLayout or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Like every field here it is only a reference; the binding attaches no click listener or text
     * to it.
     */
    @NonNull
    public final Button actionButton;

    /**
     * First of six CardView fields, each with its own id, looked up one after another in bind.
     */
    @NonNull
    public final CardView cardOne;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final CardView cardThree;

    @NonNull
    public final CardView cardFour;

    @NonNull
    public final CardView cardFive;

    @NonNull
    public final CardView cardSix;

    /**
     * First of two EditText fields; the binding reads no text from them and sets none, so input
     * handling belongs to whoever holds the binding.
     */
    @NonNull
    public final EditText inputOne;

    @NonNull
    public final EditText inputTwo;

    /**
     * A framework ProgressBar, separate from the Material loadingIndicator field below; both must
     * be present in the layout.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    /**
     * Declared as AppCompatImageView rather than ImageView, so the view under this id must be an
     * AppCompatImageView or a subclass of it.
     */
    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ImageView imageSix;

    /**
     * Same stricter AppCompatImageView type as iconOne, while the six image fields only require
     * ImageView.
     */
    @NonNull
    public final AppCompatImageView iconTwo;

    /**
     * First of the labels numbered 1 to 20, whose ids are spelled out in words in bind; the number
     * in each field name matches the word in its id.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final TextView label8;

    @NonNull
    public final TextView label9;

    @NonNull
    public final TextView label10;

    @NonNull
    public final TextView label11;

    @NonNull
    public final TextView label12;

    @NonNull
    public final TextView label13;

    @NonNull
    public final TextView label14;

    @NonNull
    public final TextView label15;

    @NonNull
    public final TextView label16;

    @NonNull
    public final TextView label17;

    @NonNull
    public final TextView label18;

    @NonNull
    public final TextView label19;

    @NonNull
    public final TextView label20;

    /**
     * One of two ConstraintLayout containers, each required by its own id lookup.
     */
    @NonNull
    public final ConstraintLayout constraintOne;

    @NonNull
    public final ConstraintLayout constraintTwo;

    /**
     * Not a View but a nested binding: bind finds the child view with this id and builds this
     * object from it, so that child's own views are reached through this field.
     */
    @NonNull
    public final SimpleLinearBinding infoBlock;

    /**
     * A second LinearLayout, distinct from contentLayout; each has its own id and both must exist.
     */
    @NonNull
    public final LinearLayout footer;

    /**
     * Material circular indicator, checked in bind after infoBlock and footer.
     */
    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    /**
     * First of three RecyclerView fields; no adapter or layout manager is set here, so callers
     * must configure each before it shows items.
     */
    @NonNull
    public final RecyclerView recyclerOne;

    @NonNull
    public final RecyclerView recyclerTwo;

    @NonNull
    public final RecyclerView recyclerThree;

    /**
     * Returned exactly as found; the binding keeps no scroll position or other state of its own.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Refresh container from the SmartRefresh library; no listeners are set on it here.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The AndroidX appcompat Toolbar, not android.widget.Toolbar, so the layout must use the
     * AndroidX class for the assignment in bind to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Labels 21 to 62 are looked up after the toolbar, so with several ids missing, one of the
     * earlier views is the one reported.
     */
    @NonNull
    public final TextView label21;

    @NonNull
    public final TextView label22;

    @NonNull
    public final TextView label23;

    @NonNull
    public final TextView label24;

    @NonNull
    public final TextView label25;

    @NonNull
    public final TextView label26;

    @NonNull
    public final TextView label27;

    @NonNull
    public final TextView label28;

    @NonNull
    public final TextView label29;

    @NonNull
    public final TextView label30;

    @NonNull
    public final TextView label31;

    @NonNull
    public final TextView label32;

    @NonNull
    public final TextView label33;

    @NonNull
    public final TextView label34;

    @NonNull
    public final TextView label35;

    @NonNull
    public final TextView label36;

    @NonNull
    public final TextView label37;

    @NonNull
    public final TextView label38;

    @NonNull
    public final TextView label39;

    @NonNull
    public final TextView label40;

    @NonNull
    public final TextView label41;

    @NonNull
    public final TextView label42;

    @NonNull
    public final TextView label43;

    @NonNull
    public final TextView label44;

    @NonNull
    public final TextView label45;

    @NonNull
    public final TextView label46;

    @NonNull
    public final TextView label47;

    @NonNull
    public final TextView label48;

    @NonNull
    public final TextView label49;

    @NonNull
    public final TextView label50;

    @NonNull
    public final TextView label51;

    @NonNull
    public final TextView label52;

    @NonNull
    public final TextView label53;

    @NonNull
    public final TextView label54;

    @NonNull
    public final TextView label55;

    @NonNull
    public final TextView label56;

    @NonNull
    public final TextView label57;

    @NonNull
    public final TextView label58;

    @NonNull
    public final TextView label59;

    @NonNull
    public final TextView label60;

    @NonNull
    public final TextView label61;

    @NonNull
    public final TextView label62;

    /**
     * Last three fields follow label62 and are also the last three lookups in bind.
     */
    @NonNull
    public final VectorMasterView vectorView;

    @NonNull
    public final VeilLayout veilLayout;

    /**
     * The video player widget is only referenced here; nothing in this class starts, pauses or
     * releases playback.
     */
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * Takes one argument per field, in the same order as the fields are declared, and bind passes
     * them in that order. Since every argument is a view of a checked type, swapping two of the
     * same type, such as two labels, would compile yet bind the wrong view to a field.
     */
    private DetailPageBinding(@NonNull CoordinatorLayout rootView, @NonNull BGABanner banner,
            @NonNull Barrier barrier, @NonNull LinearLayout contentLayout,
            @NonNull Button actionButton, @NonNull CardView cardOne, @NonNull CardView cardTwo,
            @NonNull CardView cardThree, @NonNull CardView cardFour, @NonNull CardView cardFive,
            @NonNull CardView cardSix, @NonNull EditText inputOne, @NonNull EditText inputTwo,
            @NonNull ProgressBar progressBar, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
            @NonNull AppCompatImageView iconOne, @NonNull ImageView imageFour,
            @NonNull ImageView imageFive, @NonNull ImageView imageSix,
            @NonNull AppCompatImageView iconTwo, @NonNull TextView label1, @NonNull TextView label2,
            @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
            @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
            @NonNull TextView label9, @NonNull TextView label10, @NonNull TextView label11,
            @NonNull TextView label12, @NonNull TextView label13, @NonNull TextView label14,
            @NonNull TextView label15, @NonNull TextView label16, @NonNull TextView label17,
            @NonNull TextView label18, @NonNull TextView label19, @NonNull TextView label20,
            @NonNull ConstraintLayout constraintOne, @NonNull ConstraintLayout constraintTwo,
            @NonNull SimpleLinearBinding infoBlock, @NonNull LinearLayout footer,
            @NonNull CircularProgressIndicator loadingIndicator,
            @NonNull RecyclerView recyclerOne, @NonNull RecyclerView recyclerTwo,
            @NonNull RecyclerView recyclerThree, @NonNull NestedScrollView scrollView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
            @NonNull TextView label21, @NonNull TextView label22, @NonNull TextView label23,
            @NonNull TextView label24, @NonNull TextView label25, @NonNull TextView label26,
            @NonNull TextView label27, @NonNull TextView label28, @NonNull TextView label29,
            @NonNull TextView label30, @NonNull TextView label31, @NonNull TextView label32,
            @NonNull TextView label33, @NonNull TextView label34, @NonNull TextView label35,
            @NonNull TextView label36, @NonNull TextView label37, @NonNull TextView label38,
            @NonNull TextView label39, @NonNull TextView label40, @NonNull TextView label41,
            @NonNull TextView label42, @NonNull TextView label43, @NonNull TextView label44,
            @NonNull TextView label45, @NonNull TextView label46, @NonNull TextView label47,
            @NonNull TextView label48, @NonNull TextView label49, @NonNull TextView label50,
            @NonNull TextView label51, @NonNull TextView label52, @NonNull TextView label53,
            @NonNull TextView label54, @NonNull TextView label55, @NonNull TextView label56,
            @NonNull TextView label57, @NonNull TextView label58, @NonNull TextView label59,
            @NonNull TextView label60, @NonNull TextView label61, @NonNull TextView label62,
            @NonNull VectorMasterView vectorView, @NonNull VeilLayout veilLayout,
            @NonNull StandardGSYVideoPlayer videoPlayer) {
        // Holds the root already cast by bind; getRoot returns this same reference.
        this.rootView = rootView;
        this.banner = banner;
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.cardSix = cardSix;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.progressBar = progressBar;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.iconOne = iconOne;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.iconTwo = iconTwo;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.label17 = label17;
        this.label18 = label18;
        this.label19 = label19;
        this.label20 = label20;
        this.constraintOne = constraintOne;
        this.constraintTwo = constraintTwo;
        // Stores the nested binding object itself, not the view it was built from.
        this.infoBlock = infoBlock;
        this.footer = footer;
        this.loadingIndicator = loadingIndicator;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.recyclerThree = recyclerThree;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.label21 = label21;
        this.label22 = label22;
        this.label23 = label23;
        this.label24 = label24;
        this.label25 = label25;
        this.label26 = label26;
        this.label27 = label27;
        this.label28 = label28;
        this.label29 = label29;
        this.label30 = label30;
        this.label31 = label31;
        this.label32 = label32;
        this.label33 = label33;
        this.label34 = label34;
        this.label35 = label35;
        this.label36 = label36;
        this.label37 = label37;
        this.label38 = label38;
        this.label39 = label39;
        this.label40 = label40;
        this.label41 = label41;
        this.label42 = label42;
        this.label43 = label43;
        this.label44 = label44;
        this.label45 = label45;
        this.label46 = label46;
        this.label47 = label47;
        this.label48 = label48;
        this.label49 = label49;
        this.label50 = label50;
        this.label51 = label51;
        this.label52 = label52;
        this.label53 = label53;
        this.label54 = label54;
        this.label55 = label55;
        this.label56 = label56;
        this.label57 = label57;
        this.label58 = label58;
        this.label59 = label59;
        this.label60 = label60;
        this.label61 = label61;
        this.label62 = label62;
        this.vectorView = vectorView;
        this.veilLayout = veilLayout;
        // Every field is set exactly once here, which final fields require before the constructor
        // returns.
        this.videoPlayer = videoPlayer;
    }

    /**
     * Returns the root of the inflated tree. When the binding came from an inflate call that did
     * not attach it, this is the view the caller still has to place somewhere.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        // The same object on every call; no new view is created.
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is never attached and,
     * with no parent, the root element's layout attributes are not turned into layout params.
     */
    @NonNull
    public static DetailPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null here is fine because attachToParent is false, so the parent is never
        // touched.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, adds the root to parent only when attachToParent is true, and binds it.
     * If attachToParent is true, parent must not be null, or addView throws NullPointerException.
     * If attachToParent is false and parent is non-null, parent only supplies layout params for
     * the root.
     */
    @NonNull
    public static DetailPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching so that inflate returns the inflated root itself; with
        // true the inflater would return the parent, and bind would then search and cast the wrong
        // view.
        View root = inflater.inflate(R.layout.detail_page, parent, false);
        // Attaching by hand after inflation keeps the parent's layout params on the root while
        // still leaving bind with the root, not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws only once the root is already
        // inside the parent.
        return bind(root);
    }

    /**
     * Finds each required view under rootView in a fixed order and builds the binding from them.
     * The first lookup that returns null jumps out of the labeled block with id still holding that
     * lookup's id, and the method throws instead of returning. Example: if banner and barrier are
     * found but nothing has the content_layout id, the third check breaks and the message names
     * content_layout.
     */
    @NonNull
    public static DetailPageBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives the break and can be named
        // in the exception.
        int id;
        // The labeled block exists only so each null check can skip straight to the throw below
        // with a plain break. The normal path leaves through the return at its end.
        missingId: {
            id = R.id.banner;
            // ViewBindings.findChildViewById searches the descendants of rootView's children, not
            // rootView itself, and returns null if rootView is not a ViewGroup. Its result is cast
            // to the declared type at this assignment, so a view of another class under this id
            // throws ClassCastException here.
            BGABanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // Assigning id before each lookup is what makes the error message name the right view;
            // an id assignment left out would report the previous view instead.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // Same pattern as above: set id, look up, break on null. Only the type, id and
            // variable change from one lookup to the next.
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The six card lookups run one after another, so a layout without card_three reports
            // card_three even if cards four to six are also missing.
            id = R.id.card_one;
            CardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.card_two;
            CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.card_three;
            CardView cardThree = ViewBindings.findChildViewById(rootView, id);
            if (cardThree == null) {
                break missingId;
            }

            id = R.id.card_four;
            CardView cardFour = ViewBindings.findChildViewById(rootView, id);
            if (cardFour == null) {
                break missingId;
            }

            id = R.id.card_five;
            CardView cardFive = ViewBindings.findChildViewById(rootView, id);
            if (cardFive == null) {
                break missingId;
            }

            id = R.id.card_six;
            CardView cardSix = ViewBindings.findChildViewById(rootView, id);
            if (cardSix == null) {
                break missingId;
            }

            // Each EditText lookup fails the same way as the others; no optional views exist in
            // this layout, every id is required.
            id = R.id.input_one;
            EditText inputOne = ViewBindings.findChildViewById(rootView, id);
            if (inputOne == null) {
                break missingId;
            }

            id = R.id.input_two;
            EditText inputTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputTwo == null) {
                break missingId;
            }

            // Checked before the image views, so the order of the checks, not the order in the
            // layout, decides which missing id is reported.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.image_one;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.image_three;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            // The cast here is to AppCompatImageView, so a plain ImageView under icon_one throws
            // ClassCastException rather than taking the missing-id path.
            id = R.id.icon_one;
            AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.image_four;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = R.id.image_five;
            ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
            if (imageFive == null) {
                break missingId;
            }

            id = R.id.image_six;
            ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
            if (imageSix == null) {
                break missingId;
            }

            id = R.id.icon_two;
            AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            // Labels one to twenty are required one by one; none is skipped or looked up in a
            // loop, so adding a label means adding another block like this one.
            id = R.id.label_one;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.label_four;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.label_five;
            TextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.label_six;
            TextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = R.id.label_seven;
            TextView label7 = ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }

            id = R.id.label_eight;
            TextView label8 = ViewBindings.findChildViewById(rootView, id);
            if (label8 == null) {
                break missingId;
            }

            id = R.id.label_nine;
            TextView label9 = ViewBindings.findChildViewById(rootView, id);
            if (label9 == null) {
                break missingId;
            }

            id = R.id.label_ten;
            TextView label10 = ViewBindings.findChildViewById(rootView, id);
            if (label10 == null) {
                break missingId;
            }

            id = R.id.label_eleven;
            TextView label11 = ViewBindings.findChildViewById(rootView, id);
            if (label11 == null) {
                break missingId;
            }

            id = R.id.label_twelve;
            TextView label12 = ViewBindings.findChildViewById(rootView, id);
            if (label12 == null) {
                break missingId;
            }

            id = R.id.label_thirteen;
            TextView label13 = ViewBindings.findChildViewById(rootView, id);
            if (label13 == null) {
                break missingId;
            }

            id = R.id.label_fourteen;
            TextView label14 = ViewBindings.findChildViewById(rootView, id);
            if (label14 == null) {
                break missingId;
            }

            id = R.id.label_fifteen;
            TextView label15 = ViewBindings.findChildViewById(rootView, id);
            if (label15 == null) {
                break missingId;
            }

            id = R.id.label_sixteen;
            TextView label16 = ViewBindings.findChildViewById(rootView, id);
            if (label16 == null) {
                break missingId;
            }

            id = R.id.label_seventeen;
            TextView label17 = ViewBindings.findChildViewById(rootView, id);
            if (label17 == null) {
                break missingId;
            }

            id = R.id.label_eighteen;
            TextView label18 = ViewBindings.findChildViewById(rootView, id);
            if (label18 == null) {
                break missingId;
            }

            id = R.id.label_nineteen;
            TextView label19 = ViewBindings.findChildViewById(rootView, id);
            if (label19 == null) {
                break missingId;
            }

            id = R.id.label_twenty;
            TextView label20 = ViewBindings.findChildViewById(rootView, id);
            if (label20 == null) {
                break missingId;
            }

            // The two ConstraintLayout lookups follow the labels and come before the nested
            // binding.
            id = R.id.constraint_one;
            ConstraintLayout constraintOne = ViewBindings.findChildViewById(rootView, id);
            if (constraintOne == null) {
                break missingId;
            }

            id = R.id.constraint_two;
            ConstraintLayout constraintTwo = ViewBindings.findChildViewById(rootView, id);
            if (constraintTwo == null) {
                break missingId;
            }

            // Looked up as a plain View because its children, not its own class, matter to this
            // binding; a null here still takes the missing-id path like every other lookup.
            id = R.id.info_block;
            View _infoBlock2 = ViewBindings.findChildViewById(rootView, id);
            if (_infoBlock2 == null) {
                break missingId;
            }
            // The nested bind runs inside the labeled block, so if it throws, that exception
            // leaves this method directly and the missing-id message below is never built.
            SimpleLinearBinding infoBlock = SimpleLinearBinding.bind(_infoBlock2);

            // Resumes the flat lookups after the nested binding; everything below uses the same
            // set-id, look-up, break pattern.
            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // Cast to the Material CircularProgressIndicator class, so the layout must declare
            // that class or a subclass under this id.
            id = R.id.loading_indicator;
            CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            // The three RecyclerView lookups are independent; a missing second one still stops the
            // search before the third is tried.
            id = R.id.recycler_one;
            RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOne == null) {
                break missingId;
            }

            id = R.id.recycler_two;
            RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTwo == null) {
                break missingId;
            }

            id = R.id.recycler_three;
            RecyclerView recyclerThree = ViewBindings.findChildViewById(rootView, id);
            if (recyclerThree == null) {
                break missingId;
            }

            // Found by id like any other descendant, even though other views in the layout may sit
            // inside it.
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // A missing refresh layout stops bind before the toolbar and all later labels are
            // checked.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Requires the AndroidX Toolbar class under this id, matching the field's import.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Labels 21 to 62 continue the numbered lookups after the toolbar. As with the first
            // twenty, the number in each variable name matches the word in its id.
            id = R.id.label_twenty_one;
            TextView label21 = ViewBindings.findChildViewById(rootView, id);
            if (label21 == null) {
                break missingId;
            }

            id = R.id.label_twenty_two;
            TextView label22 = ViewBindings.findChildViewById(rootView, id);
            if (label22 == null) {
                break missingId;
            }

            id = R.id.label_twenty_three;
            TextView label23 = ViewBindings.findChildViewById(rootView, id);
            if (label23 == null) {
                break missingId;
            }

            id = R.id.label_twenty_four;
            TextView label24 = ViewBindings.findChildViewById(rootView, id);
            if (label24 == null) {
                break missingId;
            }

            id = R.id.label_twenty_five;
            TextView label25 = ViewBindings.findChildViewById(rootView, id);
            if (label25 == null) {
                break missingId;
            }

            id = R.id.label_twenty_six;
            TextView label26 = ViewBindings.findChildViewById(rootView, id);
            if (label26 == null) {
                break missingId;
            }

            id = R.id.label_twenty_seven;
            TextView label27 = ViewBindings.findChildViewById(rootView, id);
            if (label27 == null) {
                break missingId;
            }

            id = R.id.label_twenty_eight;
            TextView label28 = ViewBindings.findChildViewById(rootView, id);
            if (label28 == null) {
                break missingId;
            }

            id = R.id.label_twenty_nine;
            TextView label29 = ViewBindings.findChildViewById(rootView, id);
            if (label29 == null) {
                break missingId;
            }

            // Round tens drop the second word: this id is label_thirty, and label_forty,
            // label_fifty and label_sixty follow the same pattern.
            id = R.id.label_thirty;
            TextView label30 = ViewBindings.findChildViewById(rootView, id);
            if (label30 == null) {
                break missingId;
            }

            id = R.id.label_thirty_one;
            TextView label31 = ViewBindings.findChildViewById(rootView, id);
            if (label31 == null) {
                break missingId;
            }

            id = R.id.label_thirty_two;
            TextView label32 = ViewBindings.findChildViewById(rootView, id);
            if (label32 == null) {
                break missingId;
            }

            id = R.id.label_thirty_three;
            TextView label33 = ViewBindings.findChildViewById(rootView, id);
            if (label33 == null) {
                break missingId;
            }

            id = R.id.label_thirty_four;
            TextView label34 = ViewBindings.findChildViewById(rootView, id);
            if (label34 == null) {
                break missingId;
            }

            id = R.id.label_thirty_five;
            TextView label35 = ViewBindings.findChildViewById(rootView, id);
            if (label35 == null) {
                break missingId;
            }

            id = R.id.label_thirty_six;
            TextView label36 = ViewBindings.findChildViewById(rootView, id);
            if (label36 == null) {
                break missingId;
            }

            id = R.id.label_thirty_seven;
            TextView label37 = ViewBindings.findChildViewById(rootView, id);
            if (label37 == null) {
                break missingId;
            }

            id = R.id.label_thirty_eight;
            TextView label38 = ViewBindings.findChildViewById(rootView, id);
            if (label38 == null) {
                break missingId;
            }

            id = R.id.label_thirty_nine;
            TextView label39 = ViewBindings.findChildViewById(rootView, id);
            if (label39 == null) {
                break missingId;
            }

            id = R.id.label_forty;
            TextView label40 = ViewBindings.findChildViewById(rootView, id);
            if (label40 == null) {
                break missingId;
            }

            id = R.id.label_forty_one;
            TextView label41 = ViewBindings.findChildViewById(rootView, id);
            if (label41 == null) {
                break missingId;
            }

            id = R.id.label_forty_two;
            TextView label42 = ViewBindings.findChildViewById(rootView, id);
            if (label42 == null) {
                break missingId;
            }

            id = R.id.label_forty_three;
            TextView label43 = ViewBindings.findChildViewById(rootView, id);
            if (label43 == null) {
                break missingId;
            }

            id = R.id.label_forty_four;
            TextView label44 = ViewBindings.findChildViewById(rootView, id);
            if (label44 == null) {
                break missingId;
            }

            id = R.id.label_forty_five;
            TextView label45 = ViewBindings.findChildViewById(rootView, id);
            if (label45 == null) {
                break missingId;
            }

            id = R.id.label_forty_six;
            TextView label46 = ViewBindings.findChildViewById(rootView, id);
            if (label46 == null) {
                break missingId;
            }

            id = R.id.label_forty_seven;
            TextView label47 = ViewBindings.findChildViewById(rootView, id);
            if (label47 == null) {
                break missingId;
            }

            id = R.id.label_forty_eight;
            TextView label48 = ViewBindings.findChildViewById(rootView, id);
            if (label48 == null) {
                break missingId;
            }

            id = R.id.label_forty_nine;
            TextView label49 = ViewBindings.findChildViewById(rootView, id);
            if (label49 == null) {
                break missingId;
            }

            id = R.id.label_fifty;
            TextView label50 = ViewBindings.findChildViewById(rootView, id);
            if (label50 == null) {
                break missingId;
            }

            id = R.id.label_fifty_one;
            TextView label51 = ViewBindings.findChildViewById(rootView, id);
            if (label51 == null) {
                break missingId;
            }

            id = R.id.label_fifty_two;
            TextView label52 = ViewBindings.findChildViewById(rootView, id);
            if (label52 == null) {
                break missingId;
            }

            id = R.id.label_fifty_three;
            TextView label53 = ViewBindings.findChildViewById(rootView, id);
            if (label53 == null) {
                break missingId;
            }

            id = R.id.label_fifty_four;
            TextView label54 = ViewBindings.findChildViewById(rootView, id);
            if (label54 == null) {
                break missingId;
            }

            id = R.id.label_fifty_five;
            TextView label55 = ViewBindings.findChildViewById(rootView, id);
            if (label55 == null) {
                break missingId;
            }

            id = R.id.label_fifty_six;
            TextView label56 = ViewBindings.findChildViewById(rootView, id);
            if (label56 == null) {
                break missingId;
            }

            id = R.id.label_fifty_seven;
            TextView label57 = ViewBindings.findChildViewById(rootView, id);
            if (label57 == null) {
                break missingId;
            }

            id = R.id.label_fifty_eight;
            TextView label58 = ViewBindings.findChildViewById(rootView, id);
            if (label58 == null) {
                break missingId;
            }

            id = R.id.label_fifty_nine;
            TextView label59 = ViewBindings.findChildViewById(rootView, id);
            if (label59 == null) {
                break missingId;
            }

            // Last round-ten label; two more numbered labels follow before the final three views.
            id = R.id.label_sixty;
            TextView label60 = ViewBindings.findChildViewById(rootView, id);
            if (label60 == null) {
                break missingId;
            }

            id = R.id.label_sixty_one;
            TextView label61 = ViewBindings.findChildViewById(rootView, id);
            if (label61 == null) {
                break missingId;
            }

            id = R.id.label_sixty_two;
            TextView label62 = ViewBindings.findChildViewById(rootView, id);
            if (label62 == null) {
                break missingId;
            }

            // The last three lookups find library views; a layout using another class under any of
            // these ids fails the cast at the assignment.
            id = R.id.vector_view;
            VectorMasterView vectorView = ViewBindings.findChildViewById(rootView, id);
            if (vectorView == null) {
                break missingId;
            }

            id = R.id.veil_layout;
            VeilLayout veilLayout = ViewBindings.findChildViewById(rootView, id);
            if (veilLayout == null) {
                break missingId;
            }

            // Final required view; once it is found, every check has passed and the block reaches
            // its return.
            id = R.id.video_player;
            StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast of rootView happens here, after
            // all lookups, so a root that is not a CoordinatorLayout fails with ClassCastException
            // only once all views were found. Arguments follow the constructor's order.
            return new DetailPageBinding((CoordinatorLayout) rootView, banner, barrier,
                    contentLayout, actionButton, cardOne, cardTwo, cardThree, cardFour, cardFive,
                    cardSix, inputOne, inputTwo, progressBar, imageOne, imageTwo, imageThree,
                    iconOne, imageFour, imageFive, imageSix, iconTwo, label1, label2, label3,
                    label4, label5, label6, label7, label8, label9, label10, label11, label12,
                    label13, label14, label15, label16, label17, label18, label19, label20,
                    constraintOne, constraintTwo, infoBlock, footer, loadingIndicator, recyclerOne,
                    recyclerTwo, recyclerThree, scrollView, refreshLayout, toolbar, label21, label22,
                    label23, label24, label25, label26, label27, label28, label29, label30, label31,
                    label32, label33, label34, label35, label36, label37, label38, label39, label40,
                    label41, label42, label43, label44, label45, label46, label47, label48, label49,
                    label50, label51, label52, label53, label54, label55, label56, label57, label58,
                    label59, label60, label61, label62, vectorView, veilLayout, videoPlayer);
        }
        // Reached only through a break, so id holds the resource id of the first view not found.
        // getResourceName turns that number into its full name of the form package:type/entry for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so callers of bind and inflate
        // never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
