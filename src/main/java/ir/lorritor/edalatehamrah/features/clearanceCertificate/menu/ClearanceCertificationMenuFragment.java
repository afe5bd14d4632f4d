/*
 * A menu fragment with four entry points: the system back callback, two animated cards and the
 * toolbar back row. All of them go through navigate, which lets the first navigation through and
 * ignores the rest by clearing navigationEnabled. The flag is reset to true on every
 * onActivityCreated, so a recreated view can navigate again.
 */
package ir.lorritor.edalatehamrah.features.clearanceCertificate.menu;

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
import ir.lorritor.edalatehamrah.base.BaseFragment;

/**
 * Clearance certificate menu with two cards, a new request and the follow-up list, plus back to
 * home. Only the first handler to fire navigates.
 */
public final class ClearanceCertificationMenuFragment extends BaseFragment {

    /**
     * Cleared by the first navigation; reset when the view is set up again.
     */
    private boolean navigationEnabled = true;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        navigationEnabled = true;
        View root = requireView();
        // Tied to the view lifecycle, so it stops intercepting back once the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigate(R.id.action_clearanceCertificationMenuFragment_to_homeFragment);
            }
        });
        // PushDownAnim shrinks the card to 0.89 scale on press, and the click handler is attached
        // through the same builder.
        PushDownAnim.setPushDownAnimTo((CardView) root.findViewById(R.id.card_register_clearance_certification))
                .setScale(PushDownAnim.MODE_SCALE, 0.89f)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        navigate(R.id.action_clearanceCertificationMenuFragment_to_newClearanceCertificationFragment);
                    }
                });
        PushDownAnim.setPushDownAnimTo((CardView) root.findViewById(R.id.card_follow_up_clearance_certification))
                .setScale(PushDownAnim.MODE_SCALE, 0.89f)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        navigate(R.id.action_clearanceCertificationMenuFragment_to_followUpClearanceCertificationFragment);
                    }
                });
        ((TextView) root.findViewById(R.id.txt_toolbar_title)).setText(R.string.clearance_certification);
        ((LinearLayout) root.findViewById(R.id.ln_back_toolbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigate(R.id.action_clearanceCertificationMenuFragment_to_homeFragment);
            }
        });
    }

    /**
     * A second tap, for example on the other card while the first navigation is running, does
     * nothing because the flag is already false.
     */
    private void navigate(int actionId) {
        if (navigationEnabled) {
            navigationEnabled = false;
            FragmentKt.findNavController(this).navigate(actionId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.clearance_certification_menu_fragment, viewGroup, false);
    }
}
