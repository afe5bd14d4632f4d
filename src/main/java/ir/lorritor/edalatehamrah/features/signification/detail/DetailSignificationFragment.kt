/*
 * Reads the document from navArgs, fills its text views and attachment list, and lets the user
 * fetch either the main file or an attachment through SignificationDetailViewModel. Each fetch
 * first sets fileName and then calls the view model. The matching result observer writes the
 * decoded bytes under that name and opens the dialog, so fileName links each request to its
 * result. interactive gates the download button, attachment taps and back; it is cleared while
 * loading and on each navigation.
 */
package ir.lorritor.edalatehamrah.features.signification.detail

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton

import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.signification.detail.attachment.AttachmentAdapter
import ir.lorritor.edalatehamrah.pojos.AttachmentListModel
import ir.lorritor.edalatehamrah.pojos.FileSignificationDataModel

import org.koin.android.ext.android.inject

import java.io.File

/**
 * Shows one signification. Its file and each attachment are downloaded into Downloads and handed
 * to AttachmentDialogFragment, which opens or shares them. Back returns to the screen named by the
 * document's origin (1 seen, 2 new, 3 by reference, 4 by password).
 */
class DetailSignificationFragment : BaseFragment(), AttachmentAdapter.SignificationService {

    private val viewModel: SignificationDetailViewModel by inject()
    private val preferences: SharedPreferences by inject()
    private val args: DetailSignificationFragmentArgs by navArgs()
    /**
     * Cleared by setLoadingState(true) and by every navigation, and set again only by
     * setLoadingState(false).
     */
    private var interactive = true
    /**
     * Set just before each request and read when the result arrives in openFile.
     */
    private var fileName = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.detail_signification_fragment, container, false)
    }

    private fun setLoadingState(loading: Boolean) {
        interactive = !loading
        val visibility = if (loading) View.VISIBLE else View.GONE
        requireView().findViewById<SpinKitView>(R.id.progress_bar_parent_detail).visibility = visibility
        requireView().findViewById<LinearLayout>(R.id.ln_disable_detail_signification).visibility = visibility
    }

    private fun showMessage(message: String) {
        showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.constraint_detail_signification), 0, message).show()
    }

    private fun navigateBack() {
        if (interactive) {
            interactive = false
            // A null docModel, or an origin outside 1 to 4, falls back to navigateUp.
            when (args.docModel?.origin) {
                1 -> findNavController().navigate(R.id.action_detailSignificationFragment_to_seenSignificationFragment)
                2 -> findNavController().navigate(R.id.action_detailSignificationFragment_to_newSignificationFragment)
                3 -> findNavController().navigate(R.id.action_detailSignificationFragment_to_significationByRefrenceFragment)
                4 -> findNavController().navigate(R.id.action_detailSignificationFragment_to_significationByPasswordFragment)
                else -> findNavController().navigateUp()
            }
        }
    }

    /**
     * The file arrives as Base64 text. It is written to Downloads under fileName, the name the
     * dialog reads back.
     */
    private fun openFile(model: FileSignificationDataModel?) {
        // Loading ends even for a null model or null file; in that case nothing is written and no
        // dialog opens.
        setLoadingState(false)
        val content = model?.file ?: return
        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Creates the folder if it is missing and does nothing if it already exists.
        directory.mkdirs()
        // writeBytes replaces any existing file of the same name, so fetching the same item again
        // overwrites it.
        File(directory, fileName).writeBytes(Base64.decode(content, Base64.DEFAULT))
        val dialog = AttachmentDialogFragment()
        dialog.arguments = Bundle().apply { putString("FILE_NAME_EXTRA", fileName) }
        // Shown on childFragmentManager, so the dialog belongs to this fragment.
        dialog.show(childFragmentManager, "AttachmentDialogFragment")
    }

    private fun observeErrors() {
        // One observer handles both file and attachment errors, so both behave the same. With no
        // stored token the user goes to login instead of seeing the error.
        val errorObserver = Observer<String?> { error ->
            if (preferences.getString("AutTokenUser", "").toString().isEmpty()) {
                interactive = false
                findNavController().navigate(R.id.loginFragment)
            } else {
                setLoadingState(false)
                showMessage(if (!error.isNullOrEmpty()) error else getString(R.string.network_error))
            }
        }
        viewModel.fileErrorMessage.observe(viewLifecycleOwner, errorObserver)
        viewModel.attachmentErrorMessage.observe(viewLifecycleOwner, errorObserver)
        // Forbidden responses show a fixed no-access text.
        viewModel.forbiddenMessage.observe(viewLifecycleOwner, Observer {
            setLoadingState(false)
            showMessage(getString(R.string.not_access))
        })
        viewModel.unauthorized.observe(viewLifecycleOwner, Observer {
            clearUserData()
            interactive = false
            findNavController().navigate(R.id.loginFragment)
        })
        // Loading is switched on here and switched off by the result and error observers.
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            setLoadingState(true)
        })
    }

    override fun onAttachmentClicked(attachmentListModel: AttachmentListModel) {
        // Without a document there is no object id to send, so the tap is ignored.
        val doc = args.docModel ?: return
        if (interactive) {
            // The name is the attachment id plus the text after the last slash of the content
            // type. For example, id 12 with "application/pdf" gives "12.pdf", and a content type
            // with no slash is used whole.
            fileName = "${attachmentListModel.attachmentId}.${attachmentListModel.contentType.substringAfterLast("/")}"
            viewModel.sendAttachmentSignification(
                doc.objectId.toString(),
                attachmentListModel.attachmentId,
                attachmentListModel.attachmentTitle,
                attachmentListModel.attachmentType,
                attachmentListModel.attachmentSignedData,
                attachmentListModel.contentType,
                attachmentListModel.noticedDocId,
                attachmentListModel.rowNum,
                attachmentListModel.unitTypeCode
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            })

        observeErrors()
        viewModel.fileResult.observe(viewLifecycleOwner, Observer { openFile(it) })
        viewModel.attachmentResult.observe(viewLifecycleOwner, Observer { openFile(it) })

        requireView().findViewById<TextView>(R.id.txt_toolbar_title).text =
            context?.getText(R.string.detail_signification)
        requireView().findViewById<LinearLayout>(R.id.ln_back_toolbar).setOnClickListener {
            navigateBack()
        }

        // The back handlers above are set even when docModel is null; only the document views,
        // attachments and download button are skipped.
        val doc = args.docModel ?: return
        requireView().findViewById<TextView>(R.id.txt_signification_no_value).text = doc.noticedDocNo
        requireView().findViewById<TextView>(R.id.txt_subject_type_detail).text = doc.subjectType
        requireView().findViewById<TextView>(R.id.txt_first_date_seen_value).text = doc.firstViewDateTime
        requireView().findViewById<TextView>(R.id.txt_signification_text_value).text = doc.noticeText

        // A null attachment list shows an empty recycler.
        val attachments = doc.attachmentList ?: emptyList()
        val recycler = requireView().findViewById<RecyclerView>(R.id.rec_attachment)
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recycler.adapter = AttachmentAdapter(attachments, this)

        requireView().findViewById<MaterialButton>(R.id.btn_download_detail).setOnClickListener {
            if (interactive) {
                // The main file is saved as the object id plus ".pdf", for example "42.pdf".
                fileName = "${doc.objectId}.pdf"
                viewModel.sendFileSignification(
                    doc.objectId.toString(),
                    doc.noticedDocId.toString(),
                    doc.noticedDocNo.toString(),
                    doc.noticeSignedData.toString()
                )
            }
        }
    }
}
