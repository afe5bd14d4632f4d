/*
 * Sets up three navigation entry points: back (system and toolbar) and two animated cards, each
 * sending a fixed action id to navigate. navigate is the one place that checks and clears
 * navigationEnabled. onActivityCreated resets that flag to true each time the view is set up
 * again.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.navigation.fragment.FragmentKt;
import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.base.BaseFragment;

/**
 * Office appointment menu: a card for a new appointment, a card for the follow-up list, and back
 * to the appointment type menu. Only the first handler to fire navigates.
 */
public final class OfficeAppointmentMenuFragment extends BaseFragment {

    // Guards against triggering more than one navigation from this screen.
    private boolean navigationEnabled = true;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The flag is reset here because the fragment instance can outlive its view. Without the
        // reset, returning to this screen would find navigation still disabled.
        navigationEnabled = true;
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigate(R.id.action_officeAppointmentMenuFragment_to_appointmentTypeMenuFragment);
            }
        });
        setUpCard(ResourceIds.card_register_office_appointment, R.id.action_officeAppointmentMenuFragment_to_newOfficeAppointmentFragment);
        setUpCard(ResourceIds.card_follow_up_office_appointment, R.id.action_officeAppointmentMenuFragment_to_followUpOfficeAppointmentFragment);
        TextView textView = (TextView) requireView().findViewById(ResourceIds.txt_toolbar_title);
        Context context = getContext();
        // With no context the title is set to null and shows nothing.
        textView.setText(context != null ? context.getText(R.string.office_appointment_menu_title) : null);
        ((LinearLayout) requireView().findViewById(ResourceIds.ln_back_toolbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                navigate(R.id.action_officeAppointmentMenuFragment_to_appointmentTypeMenuFragment);
            }
        });
    }

    /**
     * Each card presses down in 50 ms and releases in 125 ms with scale factor 0.89. Its click is
     * registered through PushDownAnim rather than on the card directly.
     */
    private void setUpCard(int cardId, final int actionId) {
        PushDownAnim anim = PushDownAnim.setPushDownAnimTo((CardView) requireView().findViewById(cardId));
        anim.setDurationPush(50L);
        anim.setDurationRelease(125L);
        anim.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        anim.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        anim.setScale(0, 0.89f);
        anim.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                navigate(actionId);
            }
        });
    }

    /**
     * The first call wins: later calls do nothing until the view is set up again, even when they
     * ask for a different action.
     */
    private void navigate(int actionId) {
        if (navigationEnabled) {
            navigationEnabled = false;
            FragmentKt.findNavController(this).navigate(actionId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.office_appointment_menu_fragment, viewGroup, false);
    }
}
