/*
 * Shows a grid of ten tool cards. onCreateView inflates the layout and looks up each CardView in a
 * fixed order. It throws, naming the first card it cannot find. Only when all ten exist does it
 * build a ToolsLayoutBinding. onViewCreated then gives each card its own click listener, most of
 * them built from this fragment and a small integer.
 */
package app.scan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.binding2.ToolsLayoutBinding;
import app.util.text.StringDecoder;
import app.filter.ActionClickListener;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.ClickHandler;
import com.nornezo.lorvetix.activity.ViewClickHandler;

public final class ToolsFragment extends Fragment {
    public ToolsLayoutBinding binding;

    @Override public View onCreateView(LayoutInflater i, ViewGroup c, Bundle s) {
        // The view is inflated without attaching it to the container; the fragment framework
        // attaches the returned root.
        View v = i.inflate(R.layout.f5, c, false);
        // id holds the view that is looked up, so a missing one can be reported
        int id = R.id.jm;
        // Each lookup runs only if the one before it succeeded, so at most one missing card is
        // reported.
        CardView card1 = ViewBindings.findChildViewById(v, R.id.jm);
        if (card1 != null) {
            id = R.id.jr;
            CardView card2 = ViewBindings.findChildViewById(v, R.id.jr);
            if (card2 != null) {
                id = R.id.jv;
                CardView card3 = ViewBindings.findChildViewById(v, R.id.jv);
                if (card3 != null) {
                    id = R.id.k0;
                    CardView card4 = ViewBindings.findChildViewById(v, R.id.k0);
                    if (card4 != null) {
                        id = R.id.k2;
                        CardView card5 = ViewBindings.findChildViewById(v, R.id.k2);
                        if (card5 != null) {
                            // If this card is missing, the exception names R.id.k4, because id was
                            // updated just before the lookup.
                            id = R.id.k4;
                            CardView card6 = ViewBindings.findChildViewById(v, R.id.k4);
                            if (card6 != null) {
                                id = R.id.k_;
                                CardView card7 = ViewBindings.findChildViewById(v, R.id.k_);
                                if (card7 != null) {
                                    id = R.id.kb;
                                    CardView card8 = ViewBindings.findChildViewById(v, R.id.kb);
                                    if (card8 != null) {
                                        id = R.id.kf;
                                        CardView card9 = ViewBindings.findChildViewById(v, R.id.kf);
                                        if (card9 != null) {
                                            id = R.id.kh;
                                            CardView card10 = ViewBindings.findChildViewById(v, R.id.kh);
                                            if (card10 != null) {
                                                // The root of the inflated layout must be a
                                                // ConstraintLayout for this cast to succeed.
                                                ConstraintLayout root = (ConstraintLayout) v;
                                                // The cards are passed in lookup order, so card1 is
                                                // R.id.jm and card10 is R.id.kh.
                                                binding = new ToolsLayoutBinding(root,
                                                        card1, card2, card3, card4, card5,
                                                        card6, card7, card8, card9, card10);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some card is absent; the decoded prefix is followed by that card's
        // resource name.
        throw new NullPointerException(StringDecoder.xorDecode(new byte[]{},new byte[]{}).concat(v.getResources().getResourceName(id)));
    }

    /**
     * binding is always set here, because onCreateView either builds it or throws before a view
     * exists.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each card gets a separate listener object; the integer passed with this fragment is
        // fixed per card.
        binding.card3.setOnClickListener(new ClickHandler(this, 1));
        binding.card8.setOnClickListener(new AiTextClickListener(this));
        binding.card10.setOnClickListener(new AiTranslatorClickListener(this));
        // The r_2, s_2 and t listeners are attached with this fragment and the values 1, 1 and 2.
        binding.card2.setOnClickListener(new com.google.android.material.datepicker.r_2(this, 1));
        binding.card4.setOnClickListener(new com.google.android.material.datepicker.s_2(this, 1));
        binding.card7.setOnClickListener(new com.google.android.material.datepicker.t(this, 2));
        binding.card5.setOnClickListener(new ActionClickListener2(this, 1));
        binding.card6.setOnClickListener(new ViewClickHandler(this, 2));
        binding.card1.setOnClickListener(new ActionClickListener(this, 2));
        // Every one of the ten cards has a listener once this method returns.
        binding.card9.setOnClickListener(new ShareOrAiClickListener(this, 1));
    }
}
