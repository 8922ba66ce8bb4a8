/*
 * Binds each Sample row. item.count is used as a UID to find an app whose icon and label are
 * shown, with a fixed icon and text when no package matches. item.timestamp goes through
 * ByteFormatter into dateText.
 */
package app.usage.adapter

import app.ui.adapter.BaseItemAdapter
import app.data.usage.ByteFormatter
import app.data.usage.Sample
import app.feature.data.usage.databinding.UsageItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cxt.swwfksl.R
import com.strings.codec.runtime.StringDecoder

class UsageAdapter : BaseItemAdapter<Sample, BaseDataBindingHolder<UsageItemBinding>>(R.layout.bt6) {
    override fun convert(holder: BaseDataBindingHolder<UsageItemBinding>, item: Sample) {
        val dataBinding = holder.dataBinding
        // If the holder has no data binding, the row is left unchanged.
        if (dataBinding != null) {
            val context = dataBinding.root.context
            val packageManager = context.packageManager
            // getPackagesForUid returns null for an unknown UID and may list several packages for
            // a shared UID. Only the first is used, and null becomes an empty name that selects
            // the fallback branch.
            val packageName = packageManager.getPackagesForUid(item.count)?.get(0) ?: ""
            if (packageName.isEmpty()) {
                dataBinding.icon.setImageResource(R.drawable.baa)
                dataBinding.nameText.text = StringDecoder.decode(byteArrayOf(), 76)
            } else {
                val appInfo = packageManager.getApplicationInfo(packageName, 0)
                dataBinding.icon.setImageDrawable(appInfo.loadIcon(packageManager))
                dataBinding.nameText.text = appInfo.loadLabel(packageManager)
            }
            dataBinding.dateText.text = ByteFormatter.format(item.timestamp)
        }
    }
}
