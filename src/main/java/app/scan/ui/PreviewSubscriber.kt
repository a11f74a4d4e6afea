/*
 * Turns the value emitted by an RxJava Single into an action sheet for one Document2. onSuccess
 * expects an android.util.Pair whose second element is the document's Image2 list. It packs the
 * document, fragment, images and position into a ScanPayload and gives that to a new
 * DocActionSheet. A page count of exactly 1 inflates R.layout.e1 and binds a DocListHolder; any
 * other count inflates R.layout.e2 and binds a DocSheetHolder. Each branch finds every expected
 * child view before using any, fills the sheet, sends clicks to it and shows it. A missing view
 * instead ends in a NullPointerException naming that view.
 */
package app.scan.ui

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding2.DocListHolder
import app.binding2.DocSheetHolder
import app.data.entity.Document2
import app.data.entity.Image2
import app.dialog.DocActionSheet
import app.util.text.StringDecoder
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.core.SingleObserver as ValueObserver
import io.reactivex.rxjava3.disposables.Disposable
import com.nornezo.lorvetix.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The constructor fixes one document and one list position, so each instance describes exactly one
 * sheet. docFragment supplies the host activity and is also handed on inside the ScanPayload. This
 * method reads position only to pass it into that payload. Because the type parameter is Any, the
 * shape of the emitted value is checked only by the casts in onSuccess, not by the compiler.
 */
class PreviewSubscriber(
    private val docFragment: MainFragment,
    private val document2: Document2, private val position: Int
) : ValueObserver<Any> {

    fun onComplete() {
    }

    /**
     * Upstream failures end here. The stack trace goes to standard error, no sheet is built and
     * nothing is rethrown. Nothing in this method tells the fragment or the user that loading the
     * images failed.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * Nothing is kept from the subscription handle. This class holds no reference that could
     * cancel the pending Single, so cancelling it rests with the code that subscribed this
     * observer.
     */
    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Called at most once with the loaded value. The method inflates views, shows a dialog and
     * starts a Glide load, so the Single has to deliver its value on the main thread. Each branch
     * either returns after show() or falls out with id set to the first view it could not find,
     * and that id feeds the exception at the end.
     */
    override fun onSuccess(t: Any) {
        // Precondition: the value is an android.util.Pair, otherwise this cast throws
        // ClassCastException before any UI work starts. Only the second element is used; the first
        // is never read. Generic arguments are erased at runtime, so the star and List<*> parts of
        // the type are not checked here.
        val pair = t as Pair<*, List<*>?>
        // requireActivity throws IllegalStateException when the fragment is no longer attached. A
        // value that arrives after the fragment has left its activity therefore fails here, before
        // any sheet exists.
        val activity = docFragment.requireActivity()
        // pair.second must be a non-null List, because casting null to this non-null type throws.
        // The Image2 element type is unchecked because of erasure, so a list holding other objects
        // fails only later, wherever an element is first used as an Image2.
        val itemClick = ScanPayload(document2, docFragment, pair.second as List<Image2>, position)
        // The sheet is built on the activity. Its context, not the fragment's, is the one used
        // below to inflate the content, so the content view takes on whatever theme that context
        // carries.
        val actionSheet = DocActionSheet(activity)
        // The payload is attached before any content is inflated or shown. It is therefore already
        // in place by the time the user can tap a row and a click reaches the sheet.
        actionSheet.itemState = itemClick
        // count is read once and only steers the layout choice below. The page-count text later
        // reads document2.count again rather than this local.
        val count = document2.count
        // Captured here but formatted only inside whichever branch gets past all of its lookups.
        val createTime = document2.createTime
        // root and id are declared without values. Every path assigns root. A successful path
        // returns after show(), and every failing path assigns id in its else. That is what lets
        // the compiler accept both variables as definitely assigned where the exception is built.
        val root: View
        // Holds the resource id of the first view the lookups could not find. It is used only to
        // build the exception message through root.resources.getResourceName.
        val id: Int
        // Only a count of exactly 1 takes the R.layout.e1 path; 0, 2 or 300 all go to R.layout.e2.
        // For example, a three-page document gets a DocSheetHolder and a page-count text of 3,
        // while a one-page document gets a DocListHolder.
        if (count == 1) {
            // Inflated with a null parent and attachToRoot false, so the root comes back detached.
            // Layout params declared on it in XML are not resolved against any parent. The sheet
            // adopts the root later through setContentView.
            root = LayoutInflater.from(actionSheet.context)
                .inflate(R.layout.e1, null, false)
            // Lookups run in a fixed order, and each failed one records its own id in the matching
            // else. The first missing view in this order is the one reported, even when later ones
            // are missing too. findChildViewById searches the descendants of root, not root
            // itself. The message is the string from StringDecoder.xorDecode followed by
            // getResourceName(id), which has the package:type/entry form.
            if (ViewBindings.findChildViewById<ImageView>(root, R.id.u_) != null) {
                // R.id.ug, like R.id.u_ above, is only checked for presence and never kept.
                // Removing it from R.layout.e1 still ends in the NullPointerException even though
                // nothing below uses it. Several later checks behave the same way.
                if (ViewBindings.findChildViewById<ImageView>(root, R.id.ug) != null) {
                    // lockIcon is the first view kept for the holder. Inside each if, the kept
                    // local is smart-cast to non-null, which is why the holder constructor can
                    // take every kept view as a non-null argument.
                    val lockIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.vj)
                    // When lockIcon is null, the matching else sets id to R.id.vj and control
                    // skips straight to the exception. At that point nothing on the sheet has been
                    // filled or shown.
                    if (lockIcon != null) {
                        // The presence-only ImageView checks vy, w9, wc, wd and wt must all pass
                        // before the thumbnail is looked up. None of them is passed to the holder.
                        if (ViewBindings.findChildViewById<ImageView>(root, R.id.vy) != null) {
                            if (ViewBindings.findChildViewById<ImageView>(root, R.id.w9) != null) {
                                if (ViewBindings.findChildViewById<ImageView>(root, R.id.wc) != null) {
                                    if (ViewBindings.findChildViewById<ImageView>(root, R.id.wd) != null) {
                                        if (ViewBindings.findChildViewById<ImageView>(root, R.id.wt) != null) {
                                            // Kept as the target of the Glide load of
                                            // document2.thumbnail further down.
                                            val thumbnail = ViewBindings.findChildViewById<ImageView>(root, R.id.xc)
                                            // If the thumbnail is null, the else far below assigns
                                            // R.id.xc and the remaining lookups are never
                                            // attempted.
                                            if (thumbnail != null) {
                                                // Kept; its drawable is later switched between
                                                // R.drawable.ia and R.drawable.ib by
                                                // document2.hasTopIndex().
                                                val topIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.xd)
                                                if (topIcon != null) {
                                                    // R.id.xm is another presence-only ImageView check,
                                                    // and it exists only in this one-page branch.
                                                    if (ViewBindings.findChildViewById<ImageView>(root, R.id.xm) != null) {
                                                        // Twelve LinearLayout rows are kept in this branch:
                                                        // zk, zm, zt, zv, a07, a09, a0d, a0f, a0g, a0m, a0v
                                                        // and a11. Each of them later gets the sheet as its
                                                        // click listener. The rows a0y, a0z and a10 are only
                                                        // checked for presence.
                                                        val rowZk = ViewBindings.findChildViewById<LinearLayout>(root, R.id.zk)
                                                        if (rowZk != null) {
                                                            // rowZm exists only in this branch. The R.layout.e2
                                                            // branch neither looks it up nor passes it to
                                                            // DocSheetHolder.
                                                            val rowZm = ViewBindings.findChildViewById<LinearLayout>(root, R.id.zm)
                                                            if (rowZm != null) {
                                                                // rowZt, like rowZm, rowA09 and rowA11, belongs only
                                                                // to the one-page holder. A multi-page sheet never
                                                                // offers these rows.
                                                                val rowZt = ViewBindings.findChildViewById<LinearLayout>(root, R.id.zt)
                                                                if (rowZt != null) {
                                                                    val rowZv = ViewBindings.findChildViewById<LinearLayout>(root, R.id.zv)
                                                                    if (rowZv != null) {
                                                                        val rowA07 = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a07)
                                                                        if (rowA07 != null) {
                                                                            // Another row specific to this branch. Its absence
                                                                            // from R.layout.e1 would be reported as R.id.a09.
                                                                            val rowA09 = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a09)
                                                                            if (rowA09 != null) {
                                                                                val rowA0d = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0d)
                                                                                if (rowA0d != null) {
                                                                                    val rowA0f = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0f)
                                                                                    if (rowA0f != null) {
                                                                                        val rowA0g = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0g)
                                                                                        if (rowA0g != null) {
                                                                                            val rowA0m = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0m)
                                                                                            if (rowA0m != null) {
                                                                                                // rowA0v is the last row kept before three
                                                                                                // presence-only row checks.
                                                                                                val rowA0v = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0v)
                                                                                                if (rowA0v != null) {
                                                                                                    // a0y, a0z and a10 are checked in a row and then
                                                                                                    // dropped. The multi-page branch checks a0y and a10
                                                                                                    // but not a0z.
                                                                                                    if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0y) != null) {
                                                                                                        if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0z) != null) {
                                                                                                            if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.a10) != null) {
                                                                                                                // rowA11 is the last row kept. Like rowZm and rowZt,
                                                                                                                // it has no counterpart in the multi-page branch.
                                                                                                                val rowA11 = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a11)
                                                                                                                if (rowA11 != null) {
                                                                                                                    // R.id.a8s is required as a RelativeLayout but never
                                                                                                                    // used after this check.
                                                                                                                    if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.a8s) != null) {
                                                                                                                        // The TextView checks start here. pageCountText,
                                                                                                                        // dateText, lockText, textAjc, titleText and topText
                                                                                                                        // are kept. agw, ajm, ajv, akh, akw, akx, alj and
                                                                                                                        // aml are only required to exist.
                                                                                                                        if (ViewBindings.findChildViewById<TextView>(root, R.id.agw) != null) {
                                                                                                                            // Later shows document2.count as plain digits.
                                                                                                                            val pageCountText = ViewBindings.findChildViewById<TextView>(root, R.id.agy)
                                                                                                                            if (pageCountText != null) {
                                                                                                                                // Later shows createTime formatted through
                                                                                                                                // SimpleDateFormat.
                                                                                                                                val dateText = ViewBindings.findChildViewById<TextView>(root, R.id.ah1)
                                                                                                                                if (dateText != null) {
                                                                                                                                    // Later shows R.string.a5c or R.string.oo, chosen by
                                                                                                                                    // document2.locked.
                                                                                                                                    val lockText = ViewBindings.findChildViewById<TextView>(root, R.id.aj5)
                                                                                                                                    if (lockText != null) {
                                                                                                                                        // Kept because it is wired to the sheet as a click
                                                                                                                                        // listener. It is the only TextView in this branch
                                                                                                                                        // that responds to taps.
                                                                                                                                        val textAjc = ViewBindings.findChildViewById<TextView>(root, R.id.ajc)
                                                                                                                                        if (textAjc != null) {
                                                                                                                                            // ajm, ajv and akh are presence checks found only in
                                                                                                                                            // this branch; R.layout.e2 is not required to
                                                                                                                                            // contain them.
                                                                                                                                            if (ViewBindings.findChildViewById<TextView>(root, R.id.ajm) != null) {
                                                                                                                                                if (ViewBindings.findChildViewById<TextView>(root, R.id.ajv) != null) {
                                                                                                                                                    if (ViewBindings.findChildViewById<TextView>(root, R.id.akh) != null) {
                                                                                                                                                        if (ViewBindings.findChildViewById<TextView>(root, R.id.akw) != null) {
                                                                                                                                                            if (ViewBindings.findChildViewById<TextView>(root, R.id.akx) != null) {
                                                                                                                                                                if (ViewBindings.findChildViewById<TextView>(root, R.id.alj) != null) {
                                                                                                                                                                    // Later receives document2.title unchanged.
                                                                                                                                                                    val titleText = ViewBindings.findChildViewById<TextView>(root, R.id.am8)
                                                                                                                                                                    if (titleText != null) {
                                                                                                                                                                        // Later shows R.string.pd or R.string.pc, chosen by
                                                                                                                                                                        // hasTopIndex.
                                                                                                                                                                        val topText = ViewBindings.findChildViewById<TextView>(root, R.id.ama)
                                                                                                                                                                        if (topText != null) {
                                                                                                                                                                            // R.id.aml is the last presence-only check, and it
                                                                                                                                                                            // exists only in this branch.
                                                                                                                                                                            if (ViewBindings.findChildViewById<TextView>(root, R.id.aml) != null) {
                                                                                                                                                                                // Looked up as a plain View, so a view of any class
                                                                                                                                                                                // under R.id.anf passes. This is the last lookup,
                                                                                                                                                                                // and only when it succeeds does the branch build
                                                                                                                                                                                // the holder.
                                                                                                                                                                                val viewAnf = ViewBindings.findChildViewById<View>(root, R.id.anf)
                                                                                                                                                                                if (viewAnf != null) {
                                                                                                                                                                                    // The cast assumes the root element of R.layout.e1
                                                                                                                                                                                    // is a ConstraintLayout. Any other root class throws
                                                                                                                                                                                    // ClassCastException here, after every lookup has
                                                                                                                                                                                    // passed, and no sheet is shown.
                                                                                                                                                                                    val layout = root as ConstraintLayout
                                                                                                                                                                                    // The holder is stored on the sheet before any text
                                                                                                                                                                                    // is set. The lines below read every view back
                                                                                                                                                                                    // through actionSheet.listHolder rather than through
                                                                                                                                                                                    // the locals, so this assignment must stay ahead of
                                                                                                                                                                                    // them. Arguments follow the DocListHolder
                                                                                                                                                                                    // constructor order: root, three ImageViews, twelve
                                                                                                                                                                                    // rows, then six TextViews and viewAnf.
                                                                                                                                                                                    actionSheet.listHolder =
                                                                                                                                                                                        DocListHolder(
                                                                                                                                                                                            layout, lockIcon, thumbnail, topIcon,
                                                                                                                                                                                            rowZk, rowZm, rowZt, rowZv,
                                                                                                                                                                                            rowA07, rowA09, rowA0d, rowA0f,
                                                                                                                                                                                            rowA0g, rowA0m, rowA0v, rowA11,
                                                                                                                                                                                            pageCountText, dateText, lockText,
                                                                                                                                                                                            textAjc, titleText, topText, viewAnf
                                                                                                                                                                                        )
                                                                                                                                                                                    // The detached root becomes the dialog's content
                                                                                                                                                                                    // here, before show() puts the sheet on screen.
                                                                                                                                                                                    actionSheet.setContentView(
                                                                                                                                                                                        layout
                                                                                                                                                                                    )
                                                                                                                                                                                    // The title is copied as it is; no trimming or
                                                                                                                                                                                    // fallback for an empty title happens here.
                                                                                                                                                                                    actionSheet.listHolder.titleText.text =
                                                                                                                                                                                        document2.title
                                                                                                                                                                                    // A new SimpleDateFormat is built on every call. Its
                                                                                                                                                                                    // pattern comes from StringDecoder.xorDecode, and
                                                                                                                                                                                    // Locale.ENGLISH keeps month and day names English
                                                                                                                                                                                    // whatever the device locale is. format(Object)
                                                                                                                                                                                    // accepts a Date, or a Number read as epoch
                                                                                                                                                                                    // milliseconds. Any other createTime type throws
                                                                                                                                                                                    // IllegalArgumentException, and so does an invalid
                                                                                                                                                                                    // pattern when the formatter is built.
                                                                                                                                                                                    actionSheet.listHolder.dateText.text =
                                                                                                                                                                                        SimpleDateFormat(
                                                                                                                                                                                            StringDecoder.xorDecode(
                                                                                                                                                                                                byteArrayOf(),
                                                                                                                                                                                                byteArrayOf()
                                                                                                                                                                                            ), Locale.ENGLISH
                                                                                                                                                                                        ).format(
                                                                                                                                                                                            createTime
                                                                                                                                                                                        )
                                                                                                                                                                                    // Shows the page count as plain decimal digits with
                                                                                                                                                                                    // no label. The earlier check saw a count of 1 for
                                                                                                                                                                                    // this branch, so this normally reads 1.
                                                                                                                                                                                    actionSheet.listHolder.pageCountText.text =
                                                                                                                                                                                        document2.count.toString() + ""
                                                                                                                                                                                    // Glide ties the request to the lifecycle of the
                                                                                                                                                                                    // host that the thumbnail view belongs to. The image
                                                                                                                                                                                    // decodes asynchronously, so it may appear only
                                                                                                                                                                                    // after the sheet is already visible.
                                                                                                                                                                                    Glide.with(
                                                                                                                                                                                        actionSheet.listHolder.thumbnail
                                                                                                                                                                                    )
                                                                                                                                                                                        .load(
                                                                                                                                                                                            document2.thumbnail
                                                                                                                                                                                        )
                                                                                                                                                                                        .into(
                                                                                                                                                                                            actionSheet.listHolder.thumbnail
                                                                                                                                                                                        )
                                                                                                                                                                                    // hasTopIndex picks one of two icon-and-text pairs:
                                                                                                                                                                                    // true gives R.drawable.ia with R.string.pd, and
                                                                                                                                                                                    // false gives R.drawable.ib with R.string.pc. The
                                                                                                                                                                                    // icon and the text are always set together, so they
                                                                                                                                                                                    // cannot disagree.
                                                                                                                                                                                    if (document2.hasTopIndex()) {
                                                                                                                                                                                        actionSheet.listHolder.topIcon.setImageResource(
                                                                                                                                                                                            R.drawable.ia
                                                                                                                                                                                        )
                                                                                                                                                                                        actionSheet.listHolder.topText.setText(
                                                                                                                                                                                            R.string.pd
                                                                                                                                                                                        )
                                                                                                                                                                                    } else {
                                                                                                                                                                                        actionSheet.listHolder.topIcon.setImageResource(
                                                                                                                                                                                            R.drawable.ib
                                                                                                                                                                                        )
                                                                                                                                                                                        actionSheet.listHolder.topText.setText(
                                                                                                                                                                                            R.string.pc
                                                                                                                                                                                        )
                                                                                                                                                                                    }
                                                                                                                                                                                    // Only a locked value of exactly 1 selects
                                                                                                                                                                                    // R.drawable.p0 with R.string.a5c. A value of 0, 2,
                                                                                                                                                                                    // -1 or anything else falls to R.drawable.lm with
                                                                                                                                                                                    // R.string.oo.
                                                                                                                                                                                    if (document2.locked == 1) {
                                                                                                                                                                                        actionSheet.listHolder.lockIcon.setImageResource(
                                                                                                                                                                                            R.drawable.p0
                                                                                                                                                                                        )
                                                                                                                                                                                        actionSheet.listHolder.lockText.setText(
                                                                                                                                                                                            R.string.a5c
                                                                                                                                                                                        )
                                                                                                                                                                                    } else {
                                                                                                                                                                                        actionSheet.listHolder.lockIcon.setImageResource(
                                                                                                                                                                                            R.drawable.lm
                                                                                                                                                                                        )
                                                                                                                                                                                        actionSheet.listHolder.lockText.setText(
                                                                                                                                                                                            R.string.oo
                                                                                                                                                                                        )
                                                                                                                                                                                    }

                                                                                                                                                                                    // All twelve rows of DocListHolder and textAjc share
                                                                                                                                                                                    // the sheet as one OnClickListener. Any row-specific
                                                                                                                                                                                    // behaviour therefore has to come from the View
                                                                                                                                                                                    // passed to the sheet's onClick. These calls can run
                                                                                                                                                                                    // in any order, but a view left out of them does not
                                                                                                                                                                                    // respond to taps.
                                                                                                                                                                                    actionSheet.listHolder.rowZk
                                                                                                                                                                                        .setOnClickListener(
                                                                                                                                                                                            actionSheet
                                                                                                                                                                                        )
                                                                                                                                                                                    actionSheet.listHolder.rowA09
                                                                                                                                                                                        .setOnClickListener(
                                                                                                                                                                                            actionSheet
                                                                                                                                                                                        )
                                                                                                                                                                                    actionSheet.listHolder.rowA0d
                                                                                                                                                                                        .setOnClickListener(
                                                                                                                                                                                            actionSheet
                                                                                                                                                                                        )
                                                                                                                                                                                    actionSheet.listHolder.rowA0m
                                                                                                                                                                                        .setOnClickListener(
                                                                                                                                                                                            actionSheet
                                                                                                                                                                                        )
                                                                                                                                                                                    actionSheet.listHolder.rowZt
                                                                                                                                                                                        .setOnClickListener(
                                                                                                                                                                                            actionSheet
                                                                                                                                                                                        )
                                                                                                                                                                                    // rowZm, rowZt, rowA09 and rowA11 are wired only in
                                                                                                                                                                                    // this branch, matching the extra rows that
                                                                                                                                                                                    // DocListHolder carries.
                                                                                                                                                                                    actionSheet.listHolder.rowZm
                                                                                                                                                                                        .setOnClickListener(
                                                                                                                                                                                            actionSheet
                                                                                                                                                                                        )
                                                                                                                                                                                    actionSheet.listHolder.rowA11
                                                                                                                                                                                        .setOnClickListener(
                                                                                                                                                                                            actionSheet
                                                                                                                                                                                        )
                                                                                                                                                                                    actionSheet.listHolder.rowZv
                                                                                                                                                                                        .setOnClickListener(
                                                                                                                                                                                            actionSheet
                                                                                                                                                                                        )
                                                                                                                                                                                    actionSheet.listHolder.rowA0g
                                                                                                                                                                                        .setOnClickListener(
                                                                                                                                                                                            actionSheet
                                                                                                                                                                                        )
                                                                                                                                                                                    actionSheet.listHolder.rowA07
                                                                                                                                                                                        .setOnClickListener(
                                                                                                                                                                                            actionSheet
                                                                                                                                                                                        )
                                                                                                                                                                                    actionSheet.listHolder.rowA0v
                                                                                                                                                                                        .setOnClickListener(
                                                                                                                                                                                            actionSheet
                                                                                                                                                                                        )
                                                                                                                                                                                    actionSheet.listHolder.rowA0f
                                                                                                                                                                                        .setOnClickListener(
                                                                                                                                                                                            actionSheet
                                                                                                                                                                                        )
                                                                                                                                                                                    // textAjc is the only TextView given the listener;
                                                                                                                                                                                    // the other texts only display values.
                                                                                                                                                                                    actionSheet.listHolder.textAjc
                                                                                                                                                                                        .setOnClickListener(
                                                                                                                                                                                            actionSheet
                                                                                                                                                                                        )
                                                                                                                                                                                    // show() comes last, after content, texts, icons and
                                                                                                                                                                                    // listeners are all in place, so the sheet never
                                                                                                                                                                                    // appears half filled. Only the thumbnail can still
                                                                                                                                                                                    // arrive later.
                                                                                                                                                                                    actionSheet.show()
                                                                                                                                                                                    // Returning skips the exception at the end of the
                                                                                                                                                                                    // method. This path never assigns id, and the
                                                                                                                                                                                    // compiler accepts that only because of this return.
                                                                                                                                                                                    return
                                                                                                                                                                                } else id = R.id.anf
                                                                                                                                                                            } else id = R.id.aml
                                                                                                                                                                        } else id = R.id.ama
                                                                                                                                                                    } else id = R.id.am8
                                                                                                                                                                } else id = R.id.alj
                                                                                                                                                            } else id = R.id.akx
                                                                                                                                                        } else id = R.id.akw
                                                                                                                                                    } else id = R.id.akh
                                                                                                                                                } else id = R.id.ajv
                                                                                                                                            } else id = R.id.ajm
                                                                                                                                        } else id = R.id.ajc
                                                                                                                                    } else id = R.id.aj5
                                                                                                                                } else id = R.id.ah1
                                                                                                                            } else id = R.id.agy
                                                                                                                        } else id = R.id.agw
                                                                                                                    } else id = R.id.a8s
                                                                                                                } else id = R.id.a11
                                                                                                            } else id = R.id.a10
                                                                                                        } else id = R.id.a0z
                                                                                                    } else id = R.id.a0y
                                                                                                } else id = R.id.a0v
                                                                                            } else id = R.id.a0m
                                                                                        } else id = R.id.a0g
                                                                                    } else id = R.id.a0f
                                                                                } else id = R.id.a0d
                                                                            } else id = R.id.a09
                                                                        } else id = R.id.a07
                                                                    } else id = R.id.zv
                                                                } else id = R.id.zt
                                                            } else id = R.id.zm
                                                        } else id = R.id.zk
                                                    } else id = R.id.xm
                                                } else id = R.id.xd
                                            } else id = R.id.xc
                                        } else id = R.id.wt
                                    } else id = R.id.wd
                                } else id = R.id.wc
                            } else id = R.id.w9
                        } else id = R.id.vy
                    } else id = R.id.vj
                } else id = R.id.ug
            } else id = R.id.u_
        } else {
            // Every count other than 1 ends up here with R.layout.e2, inflated in the same
            // detached way. This branch requires fewer views and keeps eight rows instead of
            // twelve.
            root = LayoutInflater.from(actionSheet.context)
                .inflate(R.layout.e2, null, false)
            // Uses the same fixed-order lookup scheme as the one-page branch, but with its own
            // list of views. There are no ug, vy, xm, zm, zt, a09, a0z, a11, ajm, ajv, akh or aml
            // checks here, and agx is required only here.
            if (ViewBindings.findChildViewById<ImageView>(root, R.id.u_) != null) {
                // The kept ImageViews are lockIcon, thumbnail and topIcon, the same three as in
                // the one-page branch.
                val lockIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.vj)
                if (lockIcon != null) {
                    // w9, wc, wd and wt are presence-only checks here as well.
                    if (ViewBindings.findChildViewById<ImageView>(root, R.id.w9) != null) {
                        if (ViewBindings.findChildViewById<ImageView>(root, R.id.wc) != null) {
                            if (ViewBindings.findChildViewById<ImageView>(root, R.id.wd) != null) {
                                if (ViewBindings.findChildViewById<ImageView>(root, R.id.wt) != null) {
                                    // If this is null, the exception names R.id.xc and no row
                                    // lookups run.
                                    val thumbnail = ViewBindings.findChildViewById<ImageView>(root, R.id.xc)
                                    if (thumbnail != null) {
                                        val topIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.xd)
                                        if (topIcon != null) {
                                            // Eight rows are kept: zk, zv, a07, a0d, a0f, a0g, a0m
                                            // and a0v. Each of them is later wired to the sheet.
                                            val rowZk = ViewBindings.findChildViewById<LinearLayout>(root, R.id.zk)
                                            if (rowZk != null) {
                                                val rowZv = ViewBindings.findChildViewById<LinearLayout>(root, R.id.zv)
                                                if (rowZv != null) {
                                                    val rowA07 = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a07)
                                                    if (rowA07 != null) {
                                                        val rowA0d = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0d)
                                                        if (rowA0d != null) {
                                                            val rowA0f = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0f)
                                                            if (rowA0f != null) {
                                                                val rowA0g = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0g)
                                                                if (rowA0g != null) {
                                                                    val rowA0m = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0m)
                                                                    if (rowA0m != null) {
                                                                        val rowA0v =
                                                                            ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0v)
                                                                        if (rowA0v != null) {
                                                                            // a0y and a10 are presence-only checks, as in the
                                                                            // other branch, but no a0z check follows here.
                                                                            if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0y) != null) {
                                                                                if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.a10) != null) {
                                                                                    // The same RelativeLayout presence check on R.id.a8s
                                                                                    // as in the one-page branch.
                                                                                    if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.a8s) != null) {
                                                                                        if (ViewBindings.findChildViewById<TextView>(root, R.id.agw) != null) {
                                                                                            // R.id.agx is required only in this branch. A
                                                                                            // R.layout.e2 without it fails here, with agx named
                                                                                            // in the message.
                                                                                            if (ViewBindings.findChildViewById<TextView>(root, R.id.agx) != null) {
                                                                                                val pageCountText =
                                                                                                    ViewBindings.findChildViewById<TextView>(root, R.id.agy)
                                                                                                if (pageCountText != null) {
                                                                                                    val dateText =
                                                                                                        ViewBindings.findChildViewById<TextView>(root, R.id.ah1)
                                                                                                    if (dateText != null) {
                                                                                                        val lockText =
                                                                                                            ViewBindings.findChildViewById<TextView>(root, R.id.aj5)
                                                                                                        if (lockText != null) {
                                                                                                            // Kept for its click listener, as in the one-page
                                                                                                            // branch.
                                                                                                            val textAjc =
                                                                                                                ViewBindings.findChildViewById<TextView>(root, R.id.ajc)
                                                                                                            if (textAjc != null) {
                                                                                                                // akw, akx and alj are the only presence-only
                                                                                                                // TextView checks that both branches share.
                                                                                                                if (ViewBindings.findChildViewById<TextView>(root, R.id.akw) != null) {
                                                                                                                    if (ViewBindings.findChildViewById<TextView>(root, R.id.akx) != null) {
                                                                                                                        if (ViewBindings.findChildViewById<TextView>(root, R.id.alj) != null) {
                                                                                                                            val titleText =
                                                                                                                                ViewBindings.findChildViewById<TextView>(root, R.id.am8)
                                                                                                                            if (titleText != null) {
                                                                                                                                val topText =
                                                                                                                                    ViewBindings.findChildViewById<TextView>(root, R.id.ama)
                                                                                                                                if (topText != null) {
                                                                                                                                    // The final lookup; success here leads straight to
                                                                                                                                    // building DocSheetHolder.
                                                                                                                                    val viewAnf =
                                                                                                                                        ViewBindings.findChildViewById<View>(root, R.id.anf)
                                                                                                                                    if (viewAnf != null) {
                                                                                                                                        // The same ConstraintLayout assumption, this time
                                                                                                                                        // for the root of R.layout.e2.
                                                                                                                                        val layout = root as ConstraintLayout
                                                                                                                                        // Only sheetHolder is assigned in this branch, and
                                                                                                                                        // only listHolder in the other, so which holder gets
                                                                                                                                        // set follows the page count. Arguments follow the
                                                                                                                                        // DocSheetHolder order: root, three ImageViews,
                                                                                                                                        // eight rows, six TextViews and viewAnf. The reads
                                                                                                                                        // below go through this field, so it must be
                                                                                                                                        // assigned first.
                                                                                                                                        actionSheet.sheetHolder =
                                                                                                                                            DocSheetHolder(
                                                                                                                                                layout, lockIcon, thumbnail, topIcon,
                                                                                                                                                rowZk, rowZv, rowA07, rowA0d,
                                                                                                                                                rowA0f, rowA0g, rowA0m, rowA0v,
                                                                                                                                                pageCountText, dateText, lockText,
                                                                                                                                                textAjc, titleText, topText, viewAnf
                                                                                                                                            )
                                                                                                                                        // The sheet adopts the detached root before anything
                                                                                                                                        // is filled in, just as in the one-page branch.
                                                                                                                                        actionSheet.setContentView(
                                                                                                                                            layout
                                                                                                                                        )
                                                                                                                                        // Here the title and page count are set before the
                                                                                                                                        // date, the reverse of the one-page branch. The
                                                                                                                                        // order has no effect, since all of it happens
                                                                                                                                        // before show().
                                                                                                                                        actionSheet.sheetHolder.titleText.text =
                                                                                                                                            document2.title
                                                                                                                                        // For example, a document with count 5 shows 5. A
                                                                                                                                        // document with count 0 also lands in this branch
                                                                                                                                        // and shows 0.
                                                                                                                                        actionSheet.sheetHolder.pageCountText.text =
                                                                                                                                            document2.count.toString() + ""
                                                                                                                                        // Formatted with a fresh SimpleDateFormat exactly as
                                                                                                                                        // in the one-page branch. A change to the date
                                                                                                                                        // pattern or locale has to be made in both places.
                                                                                                                                        actionSheet.sheetHolder.dateText.text =
                                                                                                                                            SimpleDateFormat(
                                                                                                                                                StringDecoder.xorDecode(
                                                                                                                                                    byteArrayOf(),
                                                                                                                                                    byteArrayOf()
                                                                                                                                                ), Locale.ENGLISH
                                                                                                                                            ).format(
                                                                                                                                                createTime
                                                                                                                                            )
                                                                                                                                        // The same asynchronous thumbnail load, aimed at
                                                                                                                                        // this holder's ImageView.
                                                                                                                                        Glide.with(
                                                                                                                                            actionSheet.sheetHolder.thumbnail
                                                                                                                                        ).load(
                                                                                                                                            document2.thumbnail
                                                                                                                                        ).into(
                                                                                                                                            actionSheet.sheetHolder.thumbnail
                                                                                                                                        )
                                                                                                                                        // The same top-state mapping as the one-page branch:
                                                                                                                                        // true gives R.drawable.ia with R.string.pd, and
                                                                                                                                        // false gives R.drawable.ib with R.string.pc. Both
                                                                                                                                        // copies have to be kept in step.
                                                                                                                                        if (document2.hasTopIndex()) {
                                                                                                                                            actionSheet.sheetHolder.topIcon.setImageResource(
                                                                                                                                                R.drawable.ia
                                                                                                                                            )
                                                                                                                                            actionSheet.sheetHolder.topText.setText(
                                                                                                                                                R.string.pd
                                                                                                                                            )
                                                                                                                                        } else {
                                                                                                                                            actionSheet.sheetHolder.topIcon.setImageResource(
                                                                                                                                                R.drawable.ib
                                                                                                                                            )
                                                                                                                                            actionSheet.sheetHolder.topText.setText(
                                                                                                                                                R.string.pc
                                                                                                                                            )
                                                                                                                                        }
                                                                                                                                        // The lock-state mapping is also duplicated: exactly
                                                                                                                                        // 1 gives R.drawable.p0 with R.string.a5c, and any
                                                                                                                                        // other value gives R.drawable.lm with R.string.oo.
                                                                                                                                        if (document2.locked == 1) {
                                                                                                                                            actionSheet.sheetHolder.lockIcon.setImageResource(
                                                                                                                                                R.drawable.p0
                                                                                                                                            )
                                                                                                                                            actionSheet.sheetHolder.lockText.setText(
                                                                                                                                                R.string.a5c
                                                                                                                                            )
                                                                                                                                        } else {
                                                                                                                                            actionSheet.sheetHolder.lockIcon.setImageResource(
                                                                                                                                                R.drawable.lm
                                                                                                                                            )
                                                                                                                                            actionSheet.sheetHolder.lockText.setText(
                                                                                                                                                R.string.oo
                                                                                                                                            )
                                                                                                                                        }
                                                                                                                                        // Only the eight rows of DocSheetHolder and textAjc
                                                                                                                                        // are wired. The rows zm, zt, a09 and a11 are never
                                                                                                                                        // looked up in this branch, so the sheet receives no
                                                                                                                                        // clicks from them for a multi-page document.
                                                                                                                                        actionSheet.sheetHolder.rowZk.setOnClickListener(
                                                                                                                                            actionSheet
                                                                                                                                        )
                                                                                                                                        actionSheet.sheetHolder.rowA0m.setOnClickListener(
                                                                                                                                            actionSheet
                                                                                                                                        )
                                                                                                                                        actionSheet.sheetHolder.rowZv.setOnClickListener(
                                                                                                                                            actionSheet
                                                                                                                                        )
                                                                                                                                        actionSheet.sheetHolder.rowA0g.setOnClickListener(
                                                                                                                                            actionSheet
                                                                                                                                        )
                                                                                                                                        actionSheet.sheetHolder.rowA07.setOnClickListener(
                                                                                                                                            actionSheet
                                                                                                                                        )
                                                                                                                                        actionSheet.sheetHolder.rowA0v.setOnClickListener(
                                                                                                                                            actionSheet
                                                                                                                                        )
                                                                                                                                        actionSheet.sheetHolder.rowA0f.setOnClickListener(
                                                                                                                                            actionSheet
                                                                                                                                        )
                                                                                                                                        actionSheet.sheetHolder.rowA0d.setOnClickListener(
                                                                                                                                            actionSheet
                                                                                                                                        )
                                                                                                                                        // textAjc is again the only TextView that responds
                                                                                                                                        // to taps.
                                                                                                                                        actionSheet.sheetHolder.textAjc.setOnClickListener(
                                                                                                                                            actionSheet
                                                                                                                                        )
                                                                                                                                        // Shown only after every field above has been set,
                                                                                                                                        // as in the one-page branch.
                                                                                                                                        actionSheet.show()
                                                                                                                                        // Returning skips the NullPointerException that
                                                                                                                                        // follows. This path leaves id unassigned, and the
                                                                                                                                        // compiler accepts that only because of this return.
                                                                                                                                        return
                                                                                                                                    } else id =
                                                                                                                                        R.id.anf
                                                                                                                                } else id =
                                                                                                                                    R.id.ama
                                                                                                                            } else id =
                                                                                                                                R.id.am8
                                                                                                                        } else id =
                                                                                                                            R.id.alj
                                                                                                                    } else id =
                                                                                                                        R.id.akx
                                                                                                                } else id =
                                                                                                                    R.id.akw
                                                                                                            } else id =
                                                                                                                R.id.ajc
                                                                                                        } else id =
                                                                                                            R.id.aj5
                                                                                                    } else id =
                                                                                                        R.id.ah1
                                                                                                } else id =
                                                                                                    R.id.agy
                                                                                            } else id =
                                                                                                R.id.agx
                                                                                        } else id =
                                                                                            R.id.agw
                                                                                    } else id =
                                                                                        R.id.a8s
                                                                                } else id = R.id.a10
                                                                            } else id = R.id.a0y
                                                                        } else id = R.id.a0v
                                                                    } else id = R.id.a0m
                                                                } else id = R.id.a0g
                                                            } else id = R.id.a0f
                                                        } else id = R.id.a0d
                                                    } else id = R.id.a07
                                                } else id = R.id.zv
                                            } else id = R.id.zk
                                        } else id = R.id.xd
                                    } else id = R.id.xc
                                } else id = R.id.wt
                            } else id = R.id.wd
                        } else id = R.id.wc
                    } else id = R.id.w9
                } else id = R.id.vj
            } else id = R.id.u_
        }
        // A required view is missing from the inflated layout
        throw NullPointerException(
            StringDecoder.xorDecode(
                byteArrayOf(),
                byteArrayOf()
            ) + root.resources.getResourceName(id)
        )
    }
}
