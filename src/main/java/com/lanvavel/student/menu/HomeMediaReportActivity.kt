/*
 * Shows a paged list of media reports with pull-to-refresh and load-more, and opens each item in
 * either an interactive class screen or a video player. onCreate sets the content view first, then
 * wires the view model, the recycler view and the refresh layout, in that order. The refresh and
 * load-more listeners call the view model, and its LiveData observer ends the running gesture,
 * decides whether more pages are offered and pushes the list into the adapter. While one gesture
 * runs the other is switched off, and the observer switches it back on.
 */
package com.lanvavel.student.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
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

class HomeMediaReportActivity : BaseActivity<HomeActivityMadieReportBinding>() {

    private lateinit var viewModel: MediaReportViewModel
    private lateinit var adapter: RecyclerViewBindingAdapter<MediaReportBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the helpers below, since each of them touches binding.
        setBindingContentView<HomeActivityMadieReportBinding>(R.layout.home_activity_madie_report)
        // Comes before bindingRefresh because autoRefresh calls viewModel.refresh, and viewModel
        // is lateinit.
        bindingViewModel()
        bindingRecycleView()
        bindingRefresh()
    }

    private fun bindingRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Load-more is blocked while a refresh runs, so the page counter is not moved by both
            // at once.
            it.setEnableLoadMore(false)
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            it.setEnableRefresh(false)
            viewModel.loadMore()
        }
        // Runs after both listeners are set, so the first load takes the same path as a manual
        // pull.
        binding.refreshLayout.autoRefresh()
    }

    private fun bindingViewModel() {
        viewModel = ViewModelProviders.of(this).get(MediaReportViewModel::class.java)
        viewModel.mediaReportLiveData.observe(this, Observer {
            // page 1 means the result came from a refresh, so only that gesture is finished and
            // load-more is re-enabled; any later page ends load-more and re-enables refresh.
            if (viewModel.page == 1) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.setEnableLoadMore(true)
            } else {
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.setEnableRefresh(true)
            }
            it?.let {
                val size = it.size
                // Nothing new arrived: stop offering further pages
                if (viewModel.page != 1 && size == adapter.itemCount) {
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    binding.refreshLayout.setEnableLoadMore(true)
                }
                adapter.putItems(it)
            }
        })
        // On any error both gestures are finished, so a spinner is not left running whichever one
        // failed.
        viewModel.throwableLiveData.observe(this, Observer {
            it?.let {
                showToast(getString(R.string.network_is_not_available))
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.setEnableRefresh(true)
            }
        })
    }

    private fun bindingRecycleView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = RecyclerViewBindingAdapter(this)
        adapter.layoutFactory({
            R.layout.home_sub_item_mr
        })
            .holderBindListener { holder, position ->
                val item = adapter.getItem(position) as MediaReportBean
                val binding = holder.binding as HomeSubItemMrBinding
                KplImageLoader.getInstance()
                    .load(item.cover)
                    .roundedCorners(5)
                    .into(binding.itemMediaReportImage)
                binding.itemMediaReportPublish.text = item.publish
                binding.itemMediaReportSrc.text = item.scores
                binding.itemMediaReportTitle.text = item.title
                binding.root.setOnClickListener {
                    // type 0 opens the interactive class with link, cover, title and id, type 1
                    // plays the link as video, and any other type ignores the click.
                    if (item.type == 0) {
                        InteractionClassActivity.start(this@HomeMediaReportActivity, item.link, "", false, item.cover, item.title, item.id)
                    } else if (item.type == 1) {
                        try {
                            // A failure to start the player is only printed, with no message to
                            // the user.
                            PlayVideoActivity.start(this, item.link)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            .attach(binding.recyclerView)
    }

    companion object {
        fun startSelf(context: Context) {
            context.startActivity(Intent(context, HomeMediaReportActivity::class.java))
        }
    }

}
