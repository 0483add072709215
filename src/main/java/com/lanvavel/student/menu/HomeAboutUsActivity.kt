/*
 * Shows "about us" entries in a paged list with pull-to-refresh and load-more. onCreate wires the
 * view model observers first, then the adapter, then the refresh listeners, and finally starts the
 * first refresh. LiveData delivers values only once the activity is started, so the adapter exists
 * before the observer uses it. The view model's page tells the observer whether a result answers a
 * refresh or a load-more, and the observer closes that gesture and decides whether more pages may
 * be requested. Each row shows a cover, title and subtitle, and a tap opens either an interactive
 * class or a video player, depending on the entry's type.
 */
package com.lanvavel.student.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalnerio.common.BaseActivity
import com.zalnerio.student.menu.model.AboutBean
import com.zalnerio.student.menu.viewmodel.AboutUsViewModel
import com.zalnerio.util.image.KplImageLoader
import com.lib.adapter.RecyclerViewBindingAdapter
import com.lib.adapter.attach
import com.lib.adapter.holderBindListener
import com.lib.adapter.layoutFactory
import com.lib.adapter.extension.putItems
import com.lanvavel.student.R
import com.lanvavel.student.databinding.HomeAboutItemBinding
import com.lanvavel.student.databinding.HomeActivityAboutUsBinding

class HomeAboutUsActivity : BaseActivity<HomeActivityAboutUsBinding>() {
    companion object {
        /**
         * Starts the screen with a plain explicit intent and no extras.
         */
        fun startSelf(context: Context) {
            val intent = Intent(context, HomeAboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var viewModel: AboutUsViewModel
    private lateinit var adapter: RecyclerViewBindingAdapter<AboutBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingContentView(R.layout.home_activity_about_us)
        bindingViewModel()
        bindingRecycleView()
        bindingRefresh()
    }

    private fun bindingRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Load-more is disabled while a refresh runs so both can't be in flight together; the
            // data observer turns it back on.
            it.setEnableLoadMore(false)
            viewModel.refresh()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            it.setEnableRefresh(false)
            viewModel.loadMore()
        }
        // autoRefresh fires the refresh listener above, which makes the view model load the first
        // page.
        binding.refreshLayout.autoRefresh()
    }

    private fun bindingViewModel() {
        viewModel = ViewModelProviders.of(this).get(AboutUsViewModel::class.java)

        viewModel.aboutUsLiveData.observe(
            this,
            Observer {
                // Page 1 counts as a refresh result and any other page as a load-more result; each
                // branch ends its own indicator and re-enables the gesture its listener switched
                // off.
                if (viewModel.page == 1) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.setEnableLoadMore(true)
                } else {
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.setEnableRefresh(true)
                }
                it?.let {
                    // On a later page, a list no longer than the rows already shown means the end
                    // is reached. For example, with 20 rows shown, a list of 20 turns load-more
                    // off, while a list of 25 leaves it on.
                    if (viewModel.page != 1 && it.size == adapter.itemCount) {
                        binding.refreshLayout.finishLoadMore()
                        binding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        binding.refreshLayout.setEnableLoadMore(true)
                    }

                    adapter.putItems(it)
                }
            })

        viewModel.throwableLiveData.observe(this, Observer {
            it?.let {
                // On any error both indicators stop and refresh is re-enabled. Load-more is left
                // as it was, so after a failed refresh (which disabled it) only pull-to-refresh is
                // available.
                showToast(getString(R.string.network_is_not_available))
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.setEnableRefresh(true)
            }
        })
    }

    private fun bindingRecycleView() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = RecyclerViewBindingAdapter(this)
        adapter.layoutFactory { R.layout.home_about_item }
                .holderBindListener { binding, position ->
                    val item = adapter.getItem(position) as AboutBean
                    val itemBinding = binding.binding as HomeAboutItemBinding

                    KplImageLoader.getInstance()
                        .load(item.cover)
                        .roundedCorners(5)
                        .into(itemBinding.itemAboutUsImage)

                    // The video badge is loaded for every row and then hidden unless the entry's
                    // type is 1.
                    KplImageLoader.getInstance().load(R.drawable.kpl_about_video_icon)
                        .rounded(5, 0, 0, 5).into(itemBinding.ivVideoIcon)

                    if (item.type == 1) {
                        itemBinding.ivVideoIcon.visibility = View.VISIBLE
                    } else {
                        itemBinding.ivVideoIcon.visibility = View.GONE
                    }

                    itemBinding.itemAboutUsSubTitle.text = item.sub_title
                    itemBinding.itemAboutUsTitle.text = item.title

                    itemBinding.root.setOnClickListener {
                        // Type 0 opens InteractionClassActivity with the link, cover, title and
                        // id; type 1 plays the link; a tap on any other type does nothing.
                        if (item.type == 0) {
                            InteractionClassActivity.start(
                                this,
                                item.link, "", false,
                                item.cover, item.title, item.id
                            )
                        } else if (item.type == 1) {
                            // If starting the player throws, the exception is only printed, so the
                            // tap does nothing instead of crashing the screen.
                            try {
                                PlayVideoActivity.start(
                                    this,
                                    item.link
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }.attach(binding.recyclerView)
    }
}
