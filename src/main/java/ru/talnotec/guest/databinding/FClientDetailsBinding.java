/*
 * Declares the client-details screen binding: public references to its views and two nested card
 * bindings, the bindable variables restaurant and client, and static factories for the
 * f_client_details layout. Subclasses implement the abstract setters and perform the view updates;
 * the getters here only return the last value stored in mRestaurant or mClient. Each factory
 * overload without a component argument passes DataBindingUtil's default component to its
 * deprecated counterpart. That counterpart hands the layout id to ViewDataBinding.inflateInternal
 * or bind.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class FClientDetailsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView bonusesValue;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardsContainer;
    @NonNull
    public final android.widget.TextView creditHint;
    @NonNull
    public final android.widget.TextView creditValue;
    @NonNull
    public final android.widget.TextView discountValue;
    @NonNull
    public final android.widget.TextView guestId;
    /**
     * A nested binding for an included card layout rather than a plain view; that card's own views
     * and pending state are reached through it.
     */
    @NonNull
    public final ru.talnotec.guest.databinding.ViewBonusCardBinding includeViewBonusCard;
    /**
     * The second nested card binding, handled the same way as includeViewBonusCard.
     */
    @NonNull
    public final ru.talnotec.guest.databinding.ViewQrCodeCardBinding includeViewQrCodeCard;
    @NonNull
    public final android.widget.LinearLayout orderHistoryLayout;
    /**
     * Typed only as View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View primaryBackground;
    @NonNull
    public final android.widget.LinearLayout privacyPolicyLayout;
    @NonNull
    public final android.widget.LinearLayout restoreAccountLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout scrollLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView sumHint;
    @NonNull
    public final android.widget.TextView sumValue;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.view.View toolbar;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, not
     * just to itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group valuesGroup;
    @NonNull
    public final android.view.View whiteBackground;
    @Bindable
    protected ru.talnotec.guest.core.model.talnotec.entity.Restaurant mRestaurant;
    /**
     * Holds the last value given to setClient and is null until then.
     */
    @Bindable
    protected ru.talnotec.guest.presentation.model.ClientDetails mClient;

    /**
     * Views are assigned once here and are final afterwards. _localFieldCount tells the base class
     * how many observed fields the subclass tracks.
     */
    protected FClientDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.TextView bonusesValue
        , androidx.constraintlayout.widget.ConstraintLayout cardsContainer
        , android.widget.TextView creditHint
        , android.widget.TextView creditValue
        , android.widget.TextView discountValue
        , android.widget.TextView guestId
        , ru.talnotec.guest.databinding.ViewBonusCardBinding includeViewBonusCard
        , ru.talnotec.guest.databinding.ViewQrCodeCardBinding includeViewQrCodeCard
        , android.widget.LinearLayout orderHistoryLayout
        , android.view.View primaryBackground
        , android.widget.LinearLayout privacyPolicyLayout
        , android.widget.LinearLayout restoreAccountLayout
        , androidx.constraintlayout.widget.ConstraintLayout scrollLayout
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView sumHint
        , android.widget.TextView sumValue
        , android.widget.TextView title
        , android.view.View toolbar
        , androidx.constraintlayout.widget.Group valuesGroup
        , android.view.View whiteBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bonusesValue = bonusesValue;
        this.cardsContainer = cardsContainer;
        this.creditHint = creditHint;
        this.creditValue = creditValue;
        this.discountValue = discountValue;
        this.guestId = guestId;
        this.includeViewBonusCard = includeViewBonusCard;
        this.includeViewQrCodeCard = includeViewQrCodeCard;
        this.orderHistoryLayout = orderHistoryLayout;
        this.primaryBackground = primaryBackground;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.restoreAccountLayout = restoreAccountLayout;
        this.scrollLayout = scrollLayout;
        this.scrollView = scrollView;
        this.sumHint = sumHint;
        this.sumValue = sumValue;
        this.title = title;
        this.toolbar = toolbar;
        this.valuesGroup = valuesGroup;
        this.whiteBackground = whiteBackground;
    }
    /**
     * The implementation stores the value, marks it dirty and schedules a rebind; the views do not
     * change until that pass runs.
     */
    public abstract void setRestaurant(@Nullable ru.talnotec.guest.core.model.talnotec.entity.Restaurant Restaurant);
    @Nullable
    public ru.talnotec.guest.core.model.talnotec.entity.Restaurant getRestaurant() {
        return mRestaurant;
    }
    public abstract void setClient(@Nullable ru.talnotec.guest.presentation.model.ClientDetails Client);
    @Nullable
    public ru.talnotec.guest.presentation.model.ClientDetails getClient() {
        return mClient;
    }
    @NonNull
    public static ru.talnotec.guest.databinding.FClientDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ru.talnotec.guest.databinding.FClientDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks which layout is inflated, and the result is cast to this type.
        return androidx.databinding.ViewDataBinding.<ru.talnotec.guest.databinding.FClientDetailsBinding>inflateInternal(inflater, R.layout.f_client_details, root, attachToRoot, component);
    }
    @NonNull
    public static ru.talnotec.guest.databinding.FClientDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ru.talnotec.guest.databinding.FClientDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ru.talnotec.guest.databinding.FClientDetailsBinding>inflateInternal(inflater, R.layout.f_client_details, null, false, component);
    }
    @NonNull
    public static ru.talnotec.guest.databinding.FClientDetailsBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ru.talnotec.guest.databinding.FClientDetailsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id is passed so the base class can tie the view to this layout.
        return (ru.talnotec.guest.databinding.FClientDetailsBinding)bind(component, view, R.layout.f_client_details);
    }
}
