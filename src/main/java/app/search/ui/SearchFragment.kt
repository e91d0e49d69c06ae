/*
 * Shows a themed search screen whose entries, image setting, analytics name and redirection hash
 * all come from layout data decoded from JSON. When the view is created, the fragment styles the
 * header and input field, sets up the list adapter, and starts collecting the view model's entry
 * flow into that adapter. Each edit to the input is written to the view model's query, and results
 * come back through the same collector, so the list follows what is typed. The adapter is created
 * before the collector is launched, which is the order the collector depends on.
 */
package app.search.ui

import analytics.ScreenName
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation.redirect.RedirectionHashProvider
import app.recipe.di.AppTheme
import app.recipe.di.ColorPalette
import app.ui.bind.DividerItemDecoration
import app.ui.bind.SolidDividerStyle
import app.ui.bindings.SearchFragmentBinding
import app.ui.fragment.BaseFragment
import app.util.ServiceLocator
import app.util.applyTextStyle
import app.util.resolveColor
import app.util.trackEvent
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.search.SearchLayoutData
import com.allevan.lorroren.ui.viewBinding
import app.fonts.AppFonts
import lorroren.search.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import layout.EncodedLayoutData
import navigation.Navigator
import textstyle.TextStyle
import tracking.ScreenViewEvent
import viewmodel.searchViewModelFactory

class SearchFragment(data: SearchLayoutData? = null) : BaseFragment<SearchLayoutData>(data), RedirectionHashProvider {

    override val binding by viewBinding(SearchFragmentBinding::inflate)
    /**
     * The factory lambda runs only when the view model is first created, so the entries it is
     * built from are read from layoutData at that moment.
     */
    private val viewModel by viewModels<SearchViewModel> {
        searchViewModelFactory(layoutData.entries)
    }

    private val searchService by lazy {
        ServiceLocator.resolve<Navigator>()
    }

    /**
     * A SerializationException is logged and rethrown, so a bad payload still fails the caller;
     * any other exception passes through without being logged.
     */
    override fun decodeLayoutData(encodedData: String): SearchLayoutData {
        val json = ServiceLocator.resolve<Json>()
        return try {
            json.decodeFromString<SearchLayoutData>(encodedData)
        } catch (e: SerializationException) {
            ServiceLocator.logger.error("String decoding of ${EncodedLayoutData.Companion} went wrong: $e")
            throw e
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen records another screen view under
        // the layout's screen name, paired with "search".
        ServiceLocator.trackEvent(ScreenViewEvent(ScreenName(layoutData.analytics.screenName, "search"), emptyMap()))
    }

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    /**
     * This is assigned in onViewCreated before the collector that uses it is launched; reading it
     * earlier throws.
     */
    private lateinit var listAdapter: SearchAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Each colour is resolved from a theme key together with a palette colour.
            root.setBackgroundColor(ServiceLocator.resolveColor(AppTheme.colors.keys("background"), ColorPalette.current.background.primary))
            headerBackground.setBackgroundColor(ServiceLocator.resolveColor(AppTheme.colors.header.keys("background"), ColorPalette.current.background.primary))
            separator.setBackgroundColor(ServiceLocator.resolveColor(AppTheme.colors.header.keys("separator"), ColorPalette.current.container.secondary))

            inputLayoutSearch.apply {
                setEndIconTintList(ColorStateList.valueOf(AppTheme.colors.header.input.iconTint()))
                setStartIconTintList(ColorStateList.valueOf(AppTheme.colors.header.input.iconTint()))
            }
            inputTextSearch.apply {
                applyTextStyle(AppFonts.fontStyles.textStyles.child("text").styleFor("text", TextStyle.Kind.bodyM))
                backgroundTintList = ColorStateList.valueOf(ServiceLocator.resolveColor(AppTheme.colors.header.input.keys("background"), ColorPalette.current.container.tertiary))
                setTextColor(ColorStateList.valueOf(ServiceLocator.resolveColor(AppTheme.colors.header.input.keys("text"), ColorPalette.current.text.primary)))
                hint = "Search"
                setHintTextColor(ServiceLocator.resolveColor(AppTheme.colors.header.input.keys("placeHolder"), ColorPalette.current.text.tertiary))
            }
        }

        // The adapter receives the view's lifecycle scope, so any work it launches there ends when
        // the view is destroyed, not when the fragment is.
        listAdapter = SearchAdapter(layoutData.displayImages, ScheduleItemComparator(this), viewLifecycleOwner.lifecycleScope)
        binding.searchListRecycler.apply {
            val dividerStyle = SolidDividerStyle(ServiceLocator.resolveColor(AppTheme.colors.keys("separator"), ColorPalette.current.container.primary), true, false, 20, 0)
            adapter = listAdapter
            addItemDecoration(DividerItemDecoration(dividerStyle))
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so results are only applied while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.searchEntries.collect { list ->
                    withContext(Dispatchers.Main) {
                        listAdapter.submitList(list)
                        // The scroll is posted so it runs after the current main-thread work, and
                        // each new result list jumps back to the top.
                        binding.searchListRecycler.post { binding.searchListRecycler.scrollToPosition(0) }
                    }
                }
            }
        }

        // The start icon acts as back, going through the dispatcher so that any registered back
        // callbacks run.
        binding.inputLayoutSearch.setStartIconOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.inputTextSearch.apply {
            // Focus and the keyboard request are deferred to the view's message queue, so they run
            // after the field is attached.
            post {
                requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, 0)
            }

            // Only the search action is consumed, and it just drops focus and hides the keyboard,
            // because querying already happens on every edit. Other actions return false and keep
            // their default handling.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        clearFocus()
                        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                        true
                    }
                    else -> {
                        false
                    }
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // The full current text is pushed on every change, so clearing the field also
                    // updates the query.
                    viewModel.query.value = editable.toString()
                }
            })
        }

    }

}
