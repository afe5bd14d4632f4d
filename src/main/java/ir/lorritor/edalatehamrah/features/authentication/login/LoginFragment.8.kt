package ir.lorritor.edalatehamrah.features.authentication.login

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.authentication.login.adapter.DeviceSessionAdapter
import ir.lorritor.edalatehamrah.pojos.OtherSessions
import ir.lorritor.edalatehamrah.pojos.SessionDataModel
import ir.lorritor.edalatehamrah.utils.MySMSBroadcastReceiver
import kotlinx.android.synthetic.main.login_fragment.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment(),
    DeviceSessionAdapter.DeviceRemoveListener,
    MySMSBroadcastReceiver.SmsListener {
    private var listener: ActionCallback? = null
    private var smsReceiver: MySMSBroadcastReceiver? = null
    private var otp: String = ""
    private val viewModel: LoginViewModel by viewModel()
    private val preferences: SharedPreferences by inject()
    private var sessions: MutableList<SessionDataModel>? = null
    private var activeSessionCount: Int = 0
    private var autoFillEnabled = false
    lateinit var min: String
    lateinit var sec: String
    private var canOpenRegister = true
    private var sessionsInitialized = false

    /**
     * Stops loading and routes the user according to the user type.
     */
    fun observeLoginResult() {
        // Observing with viewLifecycleOwner detaches this observer when the view is destroyed, so
        // the view is never touched after that.
        viewModel.lockedOut.observe(viewLifecycleOwner, Observer<Boolean> {
            setLoading(false)
            hideKeyboard()
            if (userType == "privatePerson" || userType == "lawyerPerson") {
                hideUserTypeDialog()
            } else if (userType == "legalPerson") {
                hideFingerPrintPrompt()
            } else {
                showFingerPrintPrompt()
            }
        })
    }

    fun observeError() {
        viewModel.captchaMessage.observe(viewLifecycleOwner, Observer<String> {
            setLoading(false)
            val snackbar = context?.getString(R.string.not_access)?.let { it1 ->
                showSnackbar(parent_frame, 0, it1)
            }
            snackbar!!.show()
        })
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ActionCallback; otherwise attaching fails with a
        // ClassCastException naming the host.
        listener = try {
            context as ActionCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnCompleteListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener?.onComplete()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The keyboard opens with the screen, and the window resizes so the layout stays above it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return inflater.inflate(R.layout.login_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (smsReceiver != null && context != null) {
            val receiver = smsReceiver
        }
        // The timer stops with the view and restarts only through p1.
        cancelTimer()
    }

    override fun onResume() {
        super.onResume()
        startTimer()
    }

    override fun onTimeout() {
    }

    interface ActionCallback {
        fun onComplete()
    }

    /**
     * Adds the clicked session to the selection, or removes it when already selected.
     */
    override fun onDeviceRemove(dataClick: OtherSessions) {
        // Clicks change the selection only while canOpenRegister is true; otherwise they are
        // ignored.
        if (canOpenRegister) {
            val thisID = SessionDataModel(dataClick.key, dataClick.listKey)
            // The first click creates the list holding just this entry; later clicks toggle
            // entries in and out.
            if (!sessionsInitialized) {
                sessionsInitialized = true
                sessions = mutableListOf(thisID)
            } else {
                // An entry matches only when both key and listKey are equal.
                val firstIndices = sessions?.withIndex()?.mapNotNull { (index, sessionData) ->
                    if (sessionData.key == thisID.key && sessionData.listKey == thisID.listKey) {
                        index
                    } else {
                        null
                    }
                }

                firstIndices?.let { indices ->
                    if (indices.isEmpty()) {
                        sessions?.add(thisID)
                    } else {
                        // Entries are added only when no match exists, so at most one index is
                        // found here.
                        val indexToRemove = indices[0]
                        sessions?.removeAt(indexToRemove)
                    }
                }
            }
        }
    }

    override fun onCountdownUpdate(otp: String) {
        // The expected length is read under the key "OtpLenght" exactly as spelled, and is 0 when
        // it was never stored.
        et_otp.setText(
            extractLastNumber(
                otp,
                preferences.getInt("OtpLenght", 0)
            )
        )

        if (smsReceiver != null && context != null) {
            val receiver = smsReceiver
        }

    }

}
