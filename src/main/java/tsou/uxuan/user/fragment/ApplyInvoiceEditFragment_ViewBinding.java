/*
 * Looks up each input, label, radio group, layout row and the submit button of the invoice-editing
 * fragment in an inflated view and stores them in that fragment's fields, then clears those fields
 * again on unbind. The constructor must run on the UI thread after the layout exists. unbind is
 * meant to run once: afterwards the held target is null, and a second call throws. The binding
 * keeps only the target reference and registers no listeners.
 */
package tsou.uxuan.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.view.SingleBigButtonView;

/**
 * T lets the same binding serve subclasses of the fragment. target is held so that unbind reaches
 * the same instance the constructor filled.
 */
public class ApplyInvoiceEditFragment_ViewBinding<T extends ApplyInvoiceEditFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ApplyInvoiceEditFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, and the quoted field text appears in that message. A layout missing any of these ids
    // therefore fails here, at bind time, rather than later through a null field.
    target.applyInvoiceEditSubmit = Utils.findRequiredViewAsType(source, R.id.applyInvoiceEdit_submit, "field 'applyInvoiceEditSubmit'", SingleBigButtonView.class);
    target.applyInvoiceEditTvPrice = Utils.findRequiredViewAsType(source, R.id.applyInvoiceEdit_tv_price, "field 'applyInvoiceEditTvPrice'", TextView.class);
    target.applyInvoiceEditTvType = Utils.findRequiredViewAsType(source, R.id.applyInvoiceEdit_tv_type, "field 'applyInvoiceEditTvType'", TextView.class);
    target.applyInvoiceEditRadioGroupTitleType = Utils.findRequiredViewAsType(source, R.id.applyInvoiceEdit_radioGroup_TitleType, "field 'applyInvoiceEditRadioGroupTitleType'", RadioGroup.class);
    target.applyInvoiceEditEditTitle = Utils.findRequiredViewAsType(source, R.id.applyInvoiceEdit_edit_title, "field 'applyInvoiceEditEditTitle'", EditText.class);
    target.applyInvoiceEditEditTaxNumber = Utils.findRequiredViewAsType(source, R.id.applyInvoiceEdit_edit_companyTaxFileNumber, "field 'applyInvoiceEditEditTaxNumber'", EditText.class);
    target.applyInvoiceEditEditInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.applyInvoiceEdit_edit_companyLinkAddressPhone, "field 'applyInvoiceEditEditInvoiceAddress'", EditText.class);
    target.applyInvoiceEditEditBankNumber = Utils.findRequiredViewAsType(source, R.id.applyInvoiceEdit_edit_companyLinkBankNumber, "field 'applyInvoiceEditEditBankNumber'", EditText.class);
    target.applyInvoiceEditEditRemark = Utils.findRequiredViewAsType(source, R.id.applyInvoiceEdit_edit_remark, "field 'applyInvoiceEditEditRemark'", EditText.class);
    target.applyInvoiceEditEditLinkManName = Utils.findRequiredViewAsType(source, R.id.applyInvoiceEdit_edit_linkManName, "field 'applyInvoiceEditEditLinkManName'", EditText.class);
    target.applyInvoiceEditEditLinkManPhone = Utils.findRequiredViewAsType(source, R.id.applyInvoiceEdit_edit_linkManPhone, "field 'applyInvoiceEditEditLinkManPhone'", EditText.class);
    target.applyInvoiceEditEditLinkManAddress = Utils.findRequiredViewAsType(source, R.id.applyInvoiceEdit_edit_linkManAddress, "field 'applyInvoiceEditEditLinkManAddress'", EditText.class);
    // The three LinearLayout rows are bound alongside the EditTexts with matching ids, so the
    // fragment holds a reference to each container as well as to its input.
    target.applyInvoiceEditLlCompanyTaxFileNumber = Utils.findRequiredViewAsType(source, R.id.applyInvoiceEdit_ll_companyTaxFileNumber, "field 'applyInvoiceEditLlCompanyTaxFileNumber'", LinearLayout.class);
    target.applyInvoiceEditLlCompanyLinkAddressPhone = Utils.findRequiredViewAsType(source, R.id.applyInvoiceEdit_ll_companyLinkAddressPhone, "field 'applyInvoiceEditLlCompanyLinkAddressPhone'", LinearLayout.class);
    target.applyInvoiceEditLlCompanyLinkBankNumber = Utils.findRequiredViewAsType(source, R.id.applyInvoiceEdit_ll_companyLinkBankNumber, "field 'applyInvoiceEditLlCompanyLinkBankNumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second unbind fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the fragment's references to the views of the destroyed layout, so
    // they are not kept alive for as long as the fragment instance lives.
    target.applyInvoiceEditSubmit = null;
    target.applyInvoiceEditTvPrice = null;
    target.applyInvoiceEditTvType = null;
    target.applyInvoiceEditRadioGroupTitleType = null;
    target.applyInvoiceEditEditTitle = null;
    target.applyInvoiceEditEditTaxNumber = null;
    target.applyInvoiceEditEditInvoiceAddress = null;
    target.applyInvoiceEditEditBankNumber = null;
    target.applyInvoiceEditEditRemark = null;
    target.applyInvoiceEditEditLinkManName = null;
    target.applyInvoiceEditEditLinkManPhone = null;
    target.applyInvoiceEditEditLinkManAddress = null;
    target.applyInvoiceEditLlCompanyTaxFileNumber = null;
    target.applyInvoiceEditLlCompanyLinkAddressPhone = null;
    target.applyInvoiceEditLlCompanyLinkBankNumber = null;

    // Clearing target last releases the fragment and also makes any later call hit the check
    // above.
    this.target = null;
  }
}
