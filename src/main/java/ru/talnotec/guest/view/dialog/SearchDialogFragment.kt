/*
 * Runs a search dialog whose text input and filter list feed a presenter and whose results go out
 * to a callback. Typed text is debounced before it reaches the presenter, while filter toggles and
 * the Find and Cancel buttons are forwarded as they are. The presenter answers through showSearch,
 * showFilters and showSearchResult. Injection and the adapter are set up in onCreate, which runs
 * before onCreateDialog uses them and before the base class binds the presenter in onStart.
 */
package ru.talnotec.guest.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.widget.textChanges
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.DSearchBinding
import ru.talnotec.guest.presentation.FilterVM
import ru.talnotec.guest.presentation.SearchPresenter
import ru.talnotec.guest.presentation.SearchResult
import ru.talnotec.guest.presentation.view.SearchView
import ru.talnotec.guest.view.adapter.ProductFilterAdapter

class SearchDialogFragment : PresenterDialog<SearchPresenter, SearchView>(), SearchView, ProductFilterAdapter.Callback {

    override val presenterView: SearchView = this

    @Inject
    public override lateinit var presenter: SearchPresenter

    private lateinit var binding: DSearchBinding

    internal lateinit var adapter: ProductFilterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
        adapter = ProductFilterAdapter().apply {
            setCallback(this@SearchDialogFragment)
        }
    }

    interface Callback {
        fun onSearchResults(searchResult: SearchResult)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.title_dialog_search)
        // Get the layout inflater
        binding = DSearchBinding.inflate(requireActivity().layoutInflater, null, false).apply {
            filters.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            filters.adapter = this@SearchDialogFragment.adapter
            // skip(1) drops the value textChanges emits at once on subscribe. debounce then waits
            // until typing pauses for the double-tap timeout, so typing abc quickly sends only
            // abc. The debounced value is emitted on RxJava's computation scheduler.
            searchInput.textChanges().skip(1)
                .debounce(ViewConfiguration.getDoubleTapTimeout().toLong(), TimeUnit.MILLISECONDS)
                .subscribe({
                    presenter.onSearchChanged(it)
                })
        }
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(binding.root)
        // Null listeners here only create the buttons; the real ones are set in onStart, once the
        // dialog is shown and the buttons exist.
        builder.setPositiveButton(R.string.title_button_search_find, null)
        builder.setNegativeButton(R.string.title_dialog_button_cancel, null)
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        // A listener set directly on the button replaces AlertDialog's own handler, so clicking
        // does not dismiss the dialog by itself.
        getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
            presenter.onClickFind()
        }
        getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener {
            presenter.onClickCancel()
        }
        // Keeps the soft keyboard hidden when the dialog opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun showSearch(searchString: String) {
        binding.search = searchString
    }

    override fun showSearchResult(searchResult: SearchResult) {
        // If no Callback implementer is found, the result is dropped.
        getCallback(Callback::class.java)?.onSearchResults(searchResult)
    }

    override fun showFilters(filters: List<FilterVM>) {
        adapter.updateItems(filters)
    }

    override fun onFilterStatusChanged(view: View, filterVM: FilterVM) {
        presenter.onStatusChanged(filterVM)
    }

    companion object {
        fun newInstance() = SearchDialogFragment()
    }
}
