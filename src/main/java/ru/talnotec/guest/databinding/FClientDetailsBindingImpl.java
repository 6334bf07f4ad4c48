/*
 * Fills the client-details screen from a Restaurant and a ClientDetails: title, id, bonuses,
 * discount, and two money amounts formatted with the restaurant's currency. It also shows or hides
 * views depending on those values. Setters and invalidateAll record bits in mDirtyFlags.
 * executeBindings takes those bits under the lock, sets extra bits in a local copy for the outcome
 * of each check, updates only the views whose inputs changed, and then runs the two included card
 * bindings. Invalidation, pending-state queries and the lifecycle owner are also passed on to the
 * included bindings.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.talnotec.guest.R;

public class FClientDetailsBindingImpl extends FClientDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots in total. The two included card layouts sit inside the view at slot 3,
        // cardsContainer, and their bindings land in slots 9 and 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(3, 
            new String[] {"view_qr_code_card", "view_bonus_card"},
            new int[] {9, 10},
            new int[] {R.layout.view_qr_code_card,
                R.layout.view_bonus_card});
        // Views reached only by id fill slots 11–21; slots 0–10 come from layout tags and the
        // includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.scrollLayout, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.primaryBackground, 14);
        sViewsWithIds.put(R.id.sumHint, 15);
        sViewsWithIds.put(R.id.creditHint, 16);
        sViewsWithIds.put(R.id.whiteBackground, 17);
        sViewsWithIds.put(R.id.orderHistoryLayout, 18);
        sViewsWithIds.put(R.id.privacyPolicyLayout, 19);
        sViewsWithIds.put(R.id.restoreAccountLayout, 20);
        sViewsWithIds.put(R.id.backButton, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 qr card, 0x2 bonus card, 0x4 restaurant, 0x8 client, 0x10 full invalidate. Bits
     * 0x20 and above are only set on the local copy in executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FClientDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FClientDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: fields 0 and 1 are the included bindings, as onFieldChange maps
        // them.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (ru.talnotec.guest.databinding.ViewBonusCardBinding) bindings[10]
            , (ru.talnotec.guest.databinding.ViewQrCodeCardBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.view.View) bindings[17]
            );
        this.bonusesValue.setTag(null);
        this.cardsContainer.setTag(null);
        this.creditValue.setTag(null);
        this.discountValue.setTag(null);
        this.guestId.setTag(null);
        // Registers each included binding as contained in this one, before the first invalidateAll
        // reaches them.
        setContainedBinding(this.includeViewBonusCard);
        setContainedBinding(this.includeViewQrCodeCard);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sumValue.setTag(null);
        this.title.setTag(null);
        this.valuesGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both the 0x1c and 0x18 masks, so a full invalidate refreshes every
                // view this class sets.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty flags, so each must be invalidated separately.
        includeViewQrCodeCard.invalidateAll();
        includeViewBonusCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either card counts as pending for the whole screen.
        if (includeViewQrCodeCard.hasPendingBindings()) {
            return true;
        }
        if (includeViewBonusCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is restaurant and 4 is client; any other id returns false.
        if (17 == variableId) {
            setRestaurant((ru.talnotec.guest.core.model.talnotec.entity.Restaurant) variable);
        }
        else if (4 == variableId) {
            setClient((ru.talnotec.guest.presentation.model.ClientDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRestaurant(@Nullable ru.talnotec.guest.core.model.talnotec.entity.Restaurant Restaurant) {
        this.mRestaurant = Restaurant;
        synchronized(this) {
            // 0x4 triggers only the money formatting block, since restaurant only supplies the
            // currency.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setClient(@Nullable ru.talnotec.guest.presentation.model.ClientDetails Client) {
        this.mClient = Client;
        synchronized(this) {
            // 0x8 drives every client-dependent block, 0x1c and 0x18 alike.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the cards use the same lifecycle as this screen.
        includeViewQrCodeCard.setLifecycleOwner(lifecycleOwner);
        includeViewBonusCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the qr card binding and field 1 the bonus card, matching the local
                // field count of 2.
                return onChangeIncludeViewQrCodeCard((ru.talnotec.guest.databinding.ViewQrCodeCardBinding) object, fieldId);
            case 1 :
                return onChangeIncludeViewBonusCard((ru.talnotec.guest.databinding.ViewBonusCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeViewQrCodeCard(ru.talnotec.guest.databinding.ViewQrCodeCardBinding IncludeViewQrCodeCard, int fieldId) {
        switch (fieldId) {
            // A change of field 0 inside the card sets that card's bit and returns true, which
            // reports the change as handled.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeViewBonusCard(ru.talnotec.guest.databinding.ViewBonusCardBinding IncludeViewBonusCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so setters called during the pass set fresh bits
            // for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // restaurant.getCurrency()
        java.lang.String restaurantCurrency = null;
        // client.bonuses
        java.lang.String clientBonuses = null;
        // client.discount
        java.lang.String clientDiscount = null;
        // restaurant
        ru.talnotec.guest.core.model.talnotec.entity.Restaurant restaurant = mRestaurant;
        // client
        ru.talnotec.guest.presentation.model.ClientDetails client = mClient;
        // client.accountSum
        java.math.BigDecimal clientAccountSum = null;
        // client.accountSum != 0
        boolean clientAccountSumIsNonZero = false;
        // client.name
        java.lang.String clientName = null;
        // client.id
        java.lang.String clientId = null;
        // client.accountCredit
        java.math.BigDecimal clientAccountCredit = null;
        // client.accountCredit != 0
        boolean clientAccountCreditIsNonZero = false;
        // The defaults below are what the views get in blocks that run without a client, for
        // example 0 here, which is View.VISIBLE.
        int valuesGroupVISIBLEValuesGroupGONE = 0;
        int idLength = 0;
        boolean clientIdLengthGt0 = false;
        boolean clientBonusesIsEmpty = false;
        boolean clientDiscountIsEmpty = false;
        int discountValueVISIBLEInvisibleGone = 0;
        int clientBonusesVISIBLEInvisibleGone = 0;
        java.lang.String clientIdContextGetStringRStringTitleClientIdClientId = null;

        // 0x1c is restaurant, client or full invalidate. The money amounts are read here because
        // both the currency and the client feed the formatted values.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (restaurant != null) {
                    // read restaurant.getCurrency()
                    restaurantCurrency = restaurant.getCurrency();
                }
                if (client != null) {
                    // read client.accountSum
                    clientAccountSum = client.getAccountSum();
                    // read client.accountCredit
                    clientAccountCredit = client.getAccountCredit();
                }
            // Runs only for a client change or full invalidate. For example, accountSum 5 gives
            // nonzero and sets 0x40, while accountSum 0 or null gives false and sets 0x20.
            if ((dirtyFlags & 0x18L) != 0) {
                // read client.accountSum != 0
                clientAccountSumIsNonZero = ((clientAccountSum) != (null)) ? (clientAccountSum.compareTo(java.math.BigDecimal.ZERO)) != (0) : false;
                if(clientAccountSumIsNonZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // A restaurant-only change skips this block, so text and visibility of the client
            // views are left as they were.
            if ((dirtyFlags & 0x18L) != 0) {
                if (client != null) {
                    // read client.name
                    clientName = client.getName();
                    // read client.id
                    clientId = client.getId();
                    // read client.bonuses
                    clientBonuses = client.getBonuses();
                    // read client.discount
                    clientDiscount = client.getDiscount();
                }
                // read context.getString(R.string.title_client_id, client.id)
                clientIdContextGetStringRStringTitleClientIdClientId = this.guestId.getResources().getString(R.string.title_client_id, clientId);
                // read client.id.length()
                idLength = ((clientId) != (null)) ? clientId.length() : 0;
                // read client.bonuses.isEmpty()
                clientBonusesIsEmpty = ((clientBonuses) != (null)) ? clientBonuses.isEmpty() : false;
                // A null bonuses value counts as not empty, so it takes the VISIBLE branch. Only
                // an empty string "" hides the view.
                if(clientBonusesIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // read client.discount.isEmpty()
                clientDiscountIsEmpty = ((clientDiscount) != (null)) ? clientDiscount.isEmpty() : false;
                // Same rule as bonuses: null stays visible and "" becomes GONE.
                if(clientDiscountIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // read client.id.length() > 0
                clientIdLengthGt0 = (idLength) > (0);
                // read client.bonuses.isEmpty() ? View.GONE : View.VISIBLE
                clientBonusesVISIBLEInvisibleGone = clientBonusesIsEmpty ? View.GONE : View.VISIBLE;
                // read client.discount.isEmpty() ? View.GONE : View.VISIBLE
                discountValueVISIBLEInvisibleGone = clientDiscountIsEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // client.accountCredit is only checked when client.accountSum is zero
        if ((dirtyFlags & 0x20L) != 0) {
            // read client.accountCredit != 0
            clientAccountCreditIsNonZero = ((clientAccountCredit) != (null)) ? (clientAccountCredit.compareTo(java.math.BigDecimal.ZERO)) != (0) : false;
        }
        // Worked case: accountSum 0 and accountCredit 150 set 0x20, so credit is checked,
        // showValues is true and valuesGroup is VISIBLE. With both zero or null, valuesGroup is
        // GONE.
        if ((dirtyFlags & 0x18L) != 0) {
            // read client.accountSum != 0 ? true : client.accountCredit != 0
            boolean showValues = clientAccountSumIsNonZero ? true : clientAccountCreditIsNonZero;
            if(showValues) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // read showValues ? View.VISIBLE : View.GONE
            valuesGroupVISIBLEValuesGroupGONE = showValues ? View.VISIBLE : View.GONE;
        }
        // Client or full invalidate only. Text and visibility are applied together so each view's
        // state matches the same client snapshot.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonusesValue, clientBonuses);
            this.bonusesValue.setVisibility(clientBonusesVISIBLEInvisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountValue, clientDiscount);
            this.discountValue.setVisibility(discountValueVISIBLEInvisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guestId, clientIdContextGetStringRStringTitleClientIdClientId);
            // The id view's visibility follows clientIdLengthGt0 and is set through the shared
            // helper rather than directly.
            ru.talnotec.guest.view.adapter.BindingKt.setViewVisibility(this.guestId, clientIdLengthGt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, clientName);
            this.valuesGroup.setVisibility(valuesGroupVISIBLEValuesGroupGONE);
        }
        // Also runs on a restaurant-only change, so a new currency reformats both amounts with the
        // client values read earlier in the pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            ru.talnotec.guest.view.adapter.BindingKt.formatNumberValue(this.creditValue, clientAccountCredit, null, null, restaurantCurrency);
            ru.talnotec.guest.view.adapter.BindingKt.formatNumberValue(this.sumValue, clientAccountSum, null, null, restaurantCurrency);
        }
        // The included cards run after this screen's own views, and only apply whatever their own
        // dirty flags hold.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeViewQrCodeCard);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeViewBonusCard);
    }
}
