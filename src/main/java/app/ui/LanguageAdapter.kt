/*
 * Lists the app's language choices, read once from LocaleManager's cache, as rows with a native
 * name, a subtitle and a radio button. The constructor picks a default row from the system's first
 * locale. selectedIndex starts at -1, meaning the user has chosen nothing yet. While nothing is
 * chosen, the default row is drawn as activated, with an animated check icon. setSelectedIndex
 * records a choice and rebinds only the rows whose look can change. Row taps go to a
 * LanguageClickListener that holds the view holder and this adapter.
 */
package app.ui

import dramerex.x81
import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.camera.lifecycle.e_2
import androidx.core.os.ConfigurationCompat
import androidx.recyclerview.widget.RecyclerView
import app.home.LocaleManager
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.SelectAppLangActivity
import java.util.Locale

class LanguageAdapter(
    val activity: SelectAppLangActivity,
    val provider: e_2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Language codes compared against Locale.language, where an empty code stands for the row
     * bound to fixed string resources.
     */
    val languages = LocaleManager.deferredCache.value
    val defaultIndex: Int
    private var selectedIndex: Int

    init {
        // 默认项: 与系统首选语言相同的项, 没有时取空字符串项
        val firstPrimaryLocale =
            ConfigurationCompat.getLocales(Resources.getSystem().configuration)
                .get(0)
        // For a system locale "de" and languages ["", "en", "de"] this gives 2. If the system
        // locale is "ja", it falls back to the index of "" (0). If neither is present,
        // defaultIndex stays -1 and no row is activated.
        val languageIndex = languages.indexOf(firstPrimaryLocale?.language)
        defaultIndex = languageIndex.takeIf {
            it >= 0
        } ?: languages.indexOf("")
        selectedIndex = -1
    }

    /**
     * Choosing the index that is already selected does nothing, so repeated taps cause no rebinds.
     */
    fun setSelectedIndex(index: Int) {
        val before = selectedIndex
        if (before == index) {
            return
        }
        selectedIndex = index
        // 刷新之前选中、当前选中和默认的项
        (listOf(before, selectedIndex, defaultIndex)
            .distinct()
            .filter { it >= 0 }
            ).forEach {
            // The payload is passed on, but this adapter does not override the payload overload of
            // onBindViewHolder, so RecyclerView's default runs the full bind below.
            notifyItemChanged(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(R.layout.g1, parent, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as LanguageViewHolder
        val language = languages[position]
        if (language.isEmpty()) {
            viewHolder.nameView.setText(R.string.fq)
            viewHolder.subtitleView.setText(R.string.fr)
        } else {
            val currentLocale = Locale(language)
            // The name is shown in the language itself and the subtitle in the device's default
            // locale, so with an English default, "de" shows "Deutsch" over "German".
            viewHolder.nameView.text = currentLocale.getDisplayLanguage(currentLocale)
            viewHolder.subtitleView.text = currentLocale.displayLanguage
        }

        val selectedIndex = selectedIndex
        val checked = selectedIndex == position
        // 还没有选中任何项时标出默认项
        val activated = selectedIndex < 0 && defaultIndex == position
        val radioButton = viewHolder.radioButton
        val nameView = viewHolder.nameView
        val checkIcon = viewHolder.checkIcon
        radioButton.isChecked = checked
        radioButton.isActivated = activated
        viewHolder.itemView.isSelected = checked
        viewHolder.itemView.isActivated = activated
        nameView.typeface = Typeface.create(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            Typeface.NORMAL
        )
        nameView.setTextColor(
            activity.getColor(if (checked) 2131099831 else R.color.dr)
        )
        // Any earlier animation is stopped first, so a row that is reused does not keep animating
        // after it is no longer activated.
        checkIcon.clearAnimation()
        checkIcon.visibility = if (activated) View.VISIBLE else View.GONE
        if (activated) {
            checkIcon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.ab))
        }
        val clickListener =
            LanguageClickListener(viewHolder, this)
        viewHolder.rowView.setOnClickListener(clickListener)
    }

    /**
     * Stops the check icon animation when the view is recycled, so it does not carry over to the
     * next row bound to that view.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val languageViewHolder = holder as LanguageViewHolder
        languageViewHolder.checkIcon.clearAnimation()
        super.onViewRecycled(languageViewHolder)
    }

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.am8)
        val subtitleView: TextView = itemView.findViewById(R.id.aj3)
        val radioButton: RadioButton = itemView.findViewById(R.id.wo)
        val checkIcon: ImageView = itemView.findViewById(R.id.xx)
        val rowView: View = itemView.findViewById(R.id.j2)
    }
}
