/*
 * Shows a paged, pull-to-refresh list of media reports loaded by MediaReportViewModel, and opens
 * an entry when it is tapped. onCreate sets up the observers first, then the adapter, then the
 * refresh layout. That order matters: autoRefresh starts the first fetch, so the adapter must
 * already exist when results arrive. Refresh and load-more each disable the other while running.
 * The list observer reads viewModel.page to decide which one to finish and turn back on.
 */
package com.zalnerio.student.menu

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.zalnerio.common.BaseActivity
import com.zalnerio.student.menu.model.MediaReportBean
import com.zalnerio.student.menu.viewmodel.MediaReportViewModel
import com.zalnerio.util.image.KplImageLoader
import com.lib.adapter.RecyclerViewBindingAdapter
import com.lib.adapter.attach
import com.lib.adapter.extension.putItems
import com.lib.adapter.holderBindListener
import com.lib.adapter.layoutFactory
import com.lanvavel.student.R
import com.lanvavel.student.databinding.HomeActivityMadieReportBinding
import com.lanvavel.student.databinding.HomeSubItemMrBinding
import com.lanvavel.student.menu.InteractionClassActivity
import com.lanvavel.student.menu.PlayVideoActivity

class HomeMediaReportActivity : BaseActivity<HomeActivityMadieReportBinding>() {

    /**
     * Assigned in bindingRecycleView; the list observer reads it, so it must be set before the
     * first result is delivered.
     */
    lateinit var adapter: RecyclerViewBindingAdapter<MediaReportBean>

    private lateinit var viewModel: MediaReportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingContentView(R.layout.home_activity_madie_report)
        bindingViewModel()
        bindingRecycleView()
        bindingRefresh()
    }

    private fun bindingRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Load-more stays off until the refresh result or error arrives, so the two requests
            // cannot run at the same time.
            it.setEnableLoadMore(false)
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            it.setEnableRefresh(false)
            viewModel.loadMore()
        }
        // Fires the refresh listener above, which performs the initial load.
        binding.refreshLayout.autoRefresh()
    }

    private fun bindingViewModel() {
        viewModel = ViewModelProviders.of(this).get(MediaReportViewModel::class.java)
        viewModel.mediaReportLiveData.observe(this, Observer {
            // Page 1 means the result answers a refresh, so the refresh spinner is stopped;
            // otherwise the load-more footer is.
            if (viewModel.page == 1) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.setEnableLoadMore(true)
            } else {
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.setEnableRefresh(true)
            }
            it?.let {
                // No new items compared to what is shown: nothing more to load
                if (it.size == adapter.itemCount && (viewModel.page != 1 || it.isEmpty())) {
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
                showToast(getString(com.zalnerio.score.R.string.network_is_not_available))
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // Refresh is turned back on because a running load-more had disabled it; load-more
                // is left in whatever state it was in.
                binding.refreshLayout.setEnableRefresh(true)
            }
        })
    }

    private fun bindingRecycleView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = RecyclerViewBindingAdapter(this)
        adapter
            .layoutFactory {
                R.layout.home_sub_item_mr
            }
            .holderBindListener { holder, position ->
                val item = adapter.getItem(position)
                // The cast is valid because the layout factory above uses home_sub_item_mr for
                // every row.
                val iBinding = holder.binding as HomeSubItemMrBinding
                KplImageLoader
                    .getInstance()
                    .load(item.cover)
                    .error(R.drawable.home_item_place)
                    .placeholder(R.drawable.home_item_place)
                    .roundedCorners(5)
                    .into(iBinding.itemMediaReportImage)
                iBinding.itemMediaReportPublish.text = item.publish
                iBinding.itemMediaReportSrc.text = item.scores
                iBinding.itemMediaReportTitle.text = item.title

                iBinding.root.setOnClickListener {
                    // Type 0 opens InteractionClassActivity with the item's link, cover, title and
                    // id. Type 1 plays the link as a video. Any other type does nothing.
                    if (item.type == 0) {
                        InteractionClassActivity.start(this@HomeMediaReportActivity, item.link, "", false, item.cover, item.title, item.id)
                    } else if (item.type == 1) {
                        try {
                            // An exception thrown while starting the player is printed and
                            // otherwise ignored, so the tap simply has no effect.
                            PlayVideoActivity.start(this@HomeMediaReportActivity, item.link)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            .attach(binding.recyclerView)
    }

    companion object {
        /**
         * Starts the screen with no extras; all of its data comes from the view model.
         */
        fun startSelf(context: Context) {
            val intent = Intent(context, HomeMediaReportActivity::class.java)
            context.startActivity(intent)
        }
    }
}
