/*
 * Lets a user look up items by a reference number and a date picked from a Persian calendar, then
 * shows the matches and opens the chosen one. The filter button drives a two-step exchange with
 * the injected view model. The first press sends a request whose reply is an HTML notice the user
 * must accept with a checkbox. Later presses send a second request whose result fills a recycler
 * list. Each view-model LiveData has its own observer registered in onActivityCreated, and these
 * observers toggle the progress overlay and the shared clickable flag; tapping a row sends a seen
 * log whose reply navigates to the detail screen.
 */
package ir.lorritor.edalatehamrah.features.signification.byRefrence

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.signification.seen.adapter.SignificationAdapter
import ir.lorritor.edalatehamrah.pojos.DocumentListModel
import ir.lorritor.edalatehamrah.utils.AppUtils
import ir.lorritor.edalatehamrah.utils.DatePickerUtils
import ir.hamsaa.persiandatepicker.Listener
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import org.koin.android.ext.android.inject

/**
 * Acts as the click listener for list rows through SignificationAdapter, so row taps arrive in
 * onItemClick.
 */
class SignificationByRefrenceFragment : BaseFragment(), SignificationAdapter.OnItemClickListener {

  /**
   * The view model's LiveData streams are the only way results reach this screen; the request
   * methods here return nothing and rely on an observer firing later.
   */
  private val viewModel by inject<SignificationByRefrenceViewModel>()
  private val preferences: SharedPreferences by inject()
  /**
   * Set in onItemClick before the seen-log request; observeNavigation reads it, so it must be
   * assigned before that LiveData emits or the lateinit access throws.
   */
  lateinit var selectedDocument: DocumentListModel
  /**
   * familyName and name are read from preferences in onActivityCreated and joined into the full
   * name shown in the confirmation checkbox text; they stay empty when the stored values are
   * empty.
   */
  private var familyName = ""
  private var name = ""
  /**
   * Guards the button, row and back actions: false while the progress overlay is up and after a
   * navigation starts, so repeated taps cannot fire a second request or navigation.
   */
  private var clickable = true
  /**
   * year, month and day hold the last picked date so the picker can reopen on it; they are only
   * used once selectedDate is non-blank.
   */
  private var year = 0
  private var month = 0
  private var day = 0
  private var selectedDate = ""
  /**
   * Generated in onActivityCreated by AppUtils.dateTimeGenerator and inserted into the
   * confirmation checkbox text.
   */
  private var dateTime = ""
  /**
   * When true, the filter button skips the confirmation step and goes straight to searchSafely.
   */
  private var searchMode = false
  /**
   * Starts true so the first filter press calls search; observeConfirmation flips it to false once
   * a non-empty notice arrives, after which presses need the ticked checkbox and call
   * searchSafely.
   */
  private var confirmationRequired = true
  /**
   * Replaced on each non-empty filter result; an empty or null list leaves the previous list and
   * adapter in place.
   */
  private var documentList: MutableList<DocumentListModel>? = null
  var adapter: SignificationAdapter? = null
  lateinit var layoutManager: LinearLayoutManager

  /**
   * Opens the Persian date picker, preset to the last chosen date if any, and writes the pick into
   * the date field as year/month/day. The numbers are interpolated unpadded, so month 5 and day 9
   * appear as 5 and 9, not 05 and 09.
   */
  private fun showDatePicker() {
    hideKeyboard(this)
    val initDate = PersianCalendar()
    val datePickerDialog = DatePickerUtils.createDatePicker(context)

    if (!(selectedDate.isBlank())) {
      initDate.setPersianDate(year, month, day)
    }
    datePickerDialog.setInitDate(initDate)
    // Clearing focus here lets the focus listener that opens this picker fire again on the next
    // tap; this runs only above API 27.
    if (Build.VERSION.SDK_INT > 27) {
      requireView().findViewById<AutoCompleteTextView>(R.id.from_edit_web_time_ref).clearFocus()
    }

    datePickerDialog.setListener(object : Listener {
      override fun onDateSelected(persianCalendar: PersianCalendar) {
        selectedDate = "${persianCalendar.persianYear}/${persianCalendar.persianMonth}/${persianCalendar.persianDay}"
        year = persianCalendar.persianYear
        month = persianCalendar.persianMonth
        day = persianCalendar.persianDay
        if (selectedDate != null) {
          requireView().findViewById<AutoCompleteTextView>(R.id.from_edit_web_time_ref).setText(selectedDate)
        }
      }

      override fun onDismissed() {}
    })
    datePickerDialog.show()
  }

  /**
   * Shows or hides the spinner and a covering layout together and sets clickable to the opposite
   * of show, so input is blocked while a request is in flight.
   */
  private fun showProgress(show: Boolean) {
    if (show) {
      clickable = false
      requireView().findViewById<SpinKitView>(R.id.progress_bar_parent_signification_ref).visibility = View.VISIBLE
      requireView().findViewById<LinearLayout>(R.id.ln_disable_signification_by_ref).visibility = View.VISIBLE
    } else {
      clickable = true
      requireView().findViewById<SpinKitView>(R.id.progress_bar_parent_signification_ref).visibility = View.GONE
      requireView().findViewById<LinearLayout>(R.id.ln_disable_signification_by_ref).visibility = View.GONE
    }
  }

  /**
   * Any emission is treated as a lack of access: the overlay is dropped and a fixed not-access
   * snackbar is shown, whatever the emitted value holds.
   */
  private fun observeAccessDenied() {
    viewModel.getNoticeMessage().observe(viewLifecycleOwner, Observer {
      showProgress(false)
      context?.getString(R.string.not_access)?.let { it1 ->
        showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.constraint_ref), 0, it1)
      }!!.show()
    })
  }

  /**
   * Handles the reply to the first request by revealing the confirmation area and disabling the
   * filter button until the checkbox is ticked. It then renders the notice HTML in a right-to-left
   * WebView with the bundled font. An empty message still reveals the area and disables the
   * button, but leaves confirmationRequired true.
   */
  private fun observeConfirmation() {
    viewModel.getAskMessage().observe(viewLifecycleOwner, Observer { message ->
      showProgress(false)
      requireView().findViewById<ScrollView>(R.id.scroll_user_confirm).visibility = View.VISIBLE
      requireView().findViewById<LinearLayout>(R.id.ln_check).visibility = View.VISIBLE
      requireView().findViewById<MaterialButton>(R.id.btn_filter).isEnabled = false
      if (message.isNotEmpty()) {
        var finalMessage = message
        // Keep only the content between <body> and </body>
        if (finalMessage.contains("<body>")) {
          // For example, "<html><body>Hi</body></html>" becomes "Hi</body></html>" here and then
          // "Hi" below; only text after the first <body> tag and before the next </body> is kept.
          finalMessage = finalMessage.split("<body>")[1]
          if (finalMessage.contains("</body>")) {
            finalMessage = finalMessage.split("</body>")[0]
          }
        }
        val mimeType = "text/html"
        val encoding = "UTF-8"

        val fullName = "$name $familyName"
        // The extracted body is wrapped in a new document whose style block loads the font from
        // the app's res/font folder through the android_res file URL and justifies the text.
        val html = "<html dir=\"rtl\">" +
            "<div style=\"text-align: justify;" +
            "text-justify: inter-word;\"><head><style type=\"text/css\">" +
            "@font-face {" +
            "font-family: medium_fa;" +
            "src: url(\"file:///android_res/font/iransans_medium_fa.ttf\")" +
            "}" +
            "body {" +
            "font-family: medium_fa;" +
            "font-size: small;" +
            "text-align: justify;" +
            "text-justify: inter-word;" +
            "text-align-last: right;" +
            "line-height: 1.7em;" +
            "}" +
            "</style></div>" +
            "</head><body>$finalMessage</body></html>"
        // The string is loaded with a null base URL; text direction and layout direction are then
        // set to right-to-left on the same view.
        requireView().findViewById<WebView>(R.id.txt_user_confirm)?.loadDataWithBaseURL(null, html, mimeType, encoding, encoding)
        requireView().findViewById<WebView>(R.id.txt_user_confirm).textDirection = View.TEXT_DIRECTION_RTL
        requireView().findViewById<WebView>(R.id.txt_user_confirm).setLayoutDirection(View.LAYOUT_DIRECTION_RTL)

        // From here on, a filter press needs the ticked checkbox and sends the second request
        // instead of repeating the first.
        confirmationRequired = false
        val agree = getString(R.string.confirmed, fullName, dateTime)
        // The confirmed string template takes the full name and the generated date time, and its
        // HTML markup is rendered into the checkbox label.
        requireView().findViewById<AppCompatCheckBox>(R.id.check_confirm).text = Html.fromHtml(agree)
        requireView().findViewById<MaterialButton>(R.id.btn_filter).text = context?.resources?.getString(R.string.confirm)
      }
    })
  }

  /**
   * Reads the stored token on each error. With a token, the server message is shown, or a
   * network-error snackbar if the message is empty. Without one, the user is sent to the login
   * screen and clickable is left false.
   */
  private fun observeLoginState() {
    viewModel.getErrorMessage().observe(viewLifecycleOwner, Observer { message ->
      val authToken: String = this.preferences.getString("AutTokenUser", "").toString()
      if (authToken.isEmpty().not()) {
        if (message.isNotEmpty()) {
          showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.constraint_ref), 0, message)!!.show()
          showProgress(false)
        } else {
          context?.getString(R.string.network_error)?.let { it1 ->
            showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.constraint_ref), 0, it1)
          }!!.show()
          showProgress(false)
        }
      } else {
        clickable = false
        findNavController().navigate((R.id.loginFragment))
      }
    })
  }

  /**
   * Any emission shows the overlay; it is hidden only by the filter-result, notice, confirmation
   * and error observers.
   */
  private fun observeLoading() {
    viewModel.getLoading().observe(viewLifecycleOwner, Observer {
      showProgress(true)
    })
  }

  /**
   * Fires after the seen log succeeds: it marks the selected document with origin 3 and navigates
   * to the detail screen with it as the argument. clickable is left false so no further taps act
   * before the screen changes.
   */
  private fun observeNavigation() {
    viewModel.getSeenLogged().observe(viewLifecycleOwner, Observer {
      this.selectedDocument.origin = 3
      clickable = false

      if (this.selectedDocument != null) {
        val arguments = (SignificationByRefrenceFragmentDirections.Companion).actionToDetailSignification(
            this@SignificationByRefrenceFragment.selectedDocument
        )
        findNavController()?.navigate(arguments)
      }
    })
  }

  /**
   * On an unauthorized reply, stored user data is cleared and the login screen is opened, with
   * clickable left false.
   */
  private fun observeLogout() {
    viewModel.getUnauthorized().observe(viewLifecycleOwner, Observer {
      clearUserData()
      clickable = false
      findNavController().navigate((R.id.loginFragment))
    })
  }

  /**
   * Shows the results container on every emission, but fills the recycler and hides the
   * confirmation area only when the returned list is non-empty.
   */
  private fun observeFilterResults() {
    viewModel.getFilterResult().observe(viewLifecycleOwner, Observer {
      this.requireView().findViewById<LinearLayout>(R.id.constraint_rec).visibility = View.VISIBLE
      showProgress(false)
      if (it.data?.documentList != null && it.data.documentList.isNotEmpty()) {
        this.documentList = it.data.documentList as MutableList<DocumentListModel>
        // A new adapter is built for each result, with this fragment as its click listener, and is
        // attached with the layout manager made in onActivityCreated.
        adapter = this.documentList?.let { it1 -> SignificationAdapter(it1, this) }
        requireView().findViewById<RecyclerView>(R.id.recycler_signification_ref).layoutManager = this.layoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_signification_ref).adapter = adapter
        requireView().findViewById<ScrollView>(R.id.scroll_user_confirm).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ln_check).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ln_rec_refrence).visibility = View.VISIBLE
      }
    })
  }

  private fun requestSearch(significationNumber: String, date: String) {
    viewModel.getReqAsk(significationNumber, date)
  }

  /**
   * First step: it checks that the reference number and the date field are both non-empty, then
   * sends them to getReqAsk, with the date passed through normalizeDate. Otherwise an
   * incorrect-data snackbar appears.
   */
  private fun search() {
    hideKeyboard(this)
    if (requireView().findViewById<TextInputEditText>(R.id.edit_significations_ref).text.toString().isNotEmpty()
        && requireView().findViewById<AutoCompleteTextView>(R.id.from_edit_web_time_ref).text.toString().isNotEmpty()) {
      requestSearch(
          requireView().findViewById<TextInputEditText>(R.id.edit_significations_ref).text.toString(),
          normalizeDate(requireView().findViewById<AutoCompleteTextView>(R.id.from_edit_web_time_ref).text.toString())
      )
    } else {
      context?.getString(R.string.incorrect_data)?.let { it1 ->
        showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.constraint_ref), 0, it1)
      }!!.show()
    }
  }

  private fun requestSafeSearch(significationNumber: String, date: String) {
    viewModel.getReqSignification(significationNumber, date)
  }

  /**
   * Second step: it uses the same checks and inputs as search, but sends the request to
   * getReqSignification. A NullPointerException thrown while sending is caught here.
   */
  private fun searchSafely() {
    hideKeyboard(this)
    if (requireView().findViewById<TextInputEditText>(R.id.edit_significations_ref).text.toString().isNotEmpty()
        && requireView().findViewById<AutoCompleteTextView>(R.id.from_edit_web_time_ref).text.toString().isNotEmpty()) {
      try {
        requestSafeSearch(
            requireView().findViewById<TextInputEditText>(R.id.edit_significations_ref).text.toString(),
            normalizeDate(requireView().findViewById<AutoCompleteTextView>(R.id.from_edit_web_time_ref).text.toString())
        )
      } catch (e: NullPointerException) {
      }
    } else {
      context?.getString(R.string.incorrect_data)?.let { it1 ->
        showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.constraint_ref), 0, it1)
      }!!.show()
    }
  }

  /**
   * Does nothing while clickable is false. Otherwise it stores the row and sends a seen log only
   * when noticedDocId, noticeSignedData and objectId are all non-null, with objectId run through
   * toLong and back to a string. If any of them is null, nothing is sent and no navigation
   * follows.
   */
  override fun onItemClick(docClick: DocumentListModel) {
    if (clickable) {
      this.selectedDocument = docClick
      docClick.noticedDocId?.let {
        docClick.noticeSignedData?.let { it1 ->
          docClick.objectId?.toLong()?.let { it2 ->
            viewModel.setReqSeenLog(
                it2.toString(), it,
                it1
            )
          }
        }
      }
    }
  }

  /**
   * Wires the screen once the view exists: back handling, user name and timestamp, layout manager,
   * every observer, and the listeners. Observers use viewLifecycleOwner, so they are removed when
   * the view is destroyed.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    // The system back press opens the menu screen only when clickable, and sets clickable false
    // first so a second press does nothing.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if (clickable) {
          clickable = false
          this@SignificationByRefrenceFragment.findNavController()
              .navigate((R.id.action_significationByRefrenceFragment_to_significationMenuFragment))
        }
      }
    })
    if (preferences.getString("FamilyNameUser", "").toString().isNotEmpty()) {
      familyName = preferences.getString("FamilyNameUser", "").toString()
    }
    dateTime = AppUtils.dateTimeGenerator()
    if (preferences.getString("NameUser", "").toString().isNotEmpty()) {
      name = preferences.getString("NameUser", "").toString()
    }
    // Created before the observers are registered, so observeFilterResults can attach it; the
    // lateinit would throw if a result arrived earlier.
    layoutManager = LinearLayoutManager(
        this.context,
        LinearLayoutManager.VERTICAL, false
    )
    observeLoginState()
    observeAccessDenied()
    observeLogout()
    observeLoading()
    observeFilterResults()
    observeConfirmation()
    observeNavigation()
    // With searchMode set, the button calls searchSafely. Otherwise it calls search before a
    // notice has arrived; after that, it calls searchSafely only if the checkbox is ticked, else
    // it shows a must-confirm snackbar. Nothing happens while clickable is false.
    requireView().findViewById<MaterialButton>(R.id.btn_filter).setOnClickListener {
      if (clickable) {
        if (this.searchMode) {
          searchSafely()
        } else {
          if (confirmationRequired.not()) {
            if (requireView().findViewById<AppCompatCheckBox>(R.id.check_confirm).isChecked) {
              searchSafely()
            } else {
              context?.getString(R.string.req_confirm)?.let { it1 ->
                showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.constraint_ref), 0, it1)
              }!!.show()
            }
          } else {
            search()
          }
        }
      }
    }
    requireView().findViewById<TextView>(R.id.txt_toolbar_title).text = context?.getText(R.string.num_signification)
    requireView().findViewById<LinearLayout>(R.id.ln_back_toolbar).setOnClickListener {
      if (clickable) {
        clickable = false
        findNavController().navigate((R.id.action_significationByRefrenceFragment_to_significationMenuFragment))
      }
    }
    // The date field opens the picker whenever it gains focus; its input type is set to TYPE_NULL
    // below, so the field is filled only through the picker.
    requireView().findViewById<AutoCompleteTextView>(R.id.from_edit_web_time_ref).onFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus ->
          if (hasFocus) {
            this.showDatePicker()
          }
        }
    // Keeps the filter button enabled exactly when the checkbox is ticked, matching the disabled
    // state set when the notice appears.
    requireView().findViewById<AppCompatCheckBox>(R.id.check_confirm).setOnCheckedChangeListener { _, _ ->
      requireView().findViewById<MaterialButton>(R.id.btn_filter).isEnabled = requireView().findViewById<AppCompatCheckBox>(
          R.id.check_confirm).isChecked
    }
    requireView().findViewById<AutoCompleteTextView>(R.id.from_edit_web_time_ref).inputType = InputType.TYPE_NULL
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The soft-input mode is set to adjust-nothing here and again in onCreateView,
    // onActivityCreated and onResume, so the window neither resizes nor pans when the keyboard
    // shows.
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    return inflater.inflate(R.layout.signification_by_refrence_fragment, container, false)
  }

  /**
   * Above API 27 the reference field's layout drops focus, and the keyboard is hidden before the
   * fragment pauses; onResume repeats the same steps.
   */
  override fun onPause() {
    if (Build.VERSION.SDK_INT > 27) {
      requireView().findViewById<TextInputLayout>(R.id.significations_ref).clearFocus()
    }
    hideKeyboard(this)
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    if (Build.VERSION.SDK_INT > 27) {
      requireView().findViewById<TextInputLayout>(R.id.significations_ref).clearFocus()
    }
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    hideKeyboard(this)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
