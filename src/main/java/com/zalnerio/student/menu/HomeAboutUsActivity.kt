/*
 * Shows a paged list of about-us entries inside a pull-to-refresh layout. onCreate sets up the
 * view model first, then the list adapter, then the refresh listeners; the last of these steps
 * calls autoRefresh, so the first load begins only after the observers and the adapter exist. A
 * refresh or load-more gesture turns off the other gesture until the view model's list or error
 * LiveData fires. The list observer then uses the view model's page to decide which gesture to
 * finish and turn back on. Tapping an entry opens an interactive class or a video, depending on
 * the entry's type.
 */
package com.zalnerio.student.menu

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.zalnerio.common.BaseActivity
import com.zalnerio.student.menu.model.AboutBean
import com.zalnerio.student.menu.viewmodel.AboutUsViewModel
import com.lib.adapter.RecyclerViewBindingAdapter
import com.lib.adapter.attach
import com.lib.adapter.holderBindListener
import com.lib.adapter.layoutFactory
import com.lib.adapter.extension.putItems
import com.lanvavel.student.R
import com.lanvavel.student.databinding.HomeActivityAboutUsBinding
import com.lanvavel.student.menu.InteractionClassActivity
import com.lanvavel.student.menu.PlayVideoActivity

import android.view.View
import com.zalnerio.util.image.KplImageLoader
import com.lanvavel.student.databinding.HomeAboutItemBinding

class HomeAboutUsActivity : BaseActivity<HomeActivityAboutUsBinding>() {
    companion object {
        fun startSelf(context: Context) {
            context.startActivity(Intent(context, HomeAboutUsActivity::class.java))
        }
    }

    private lateinit var viewModel: AboutUsViewModel
    private lateinit var adapter: RecyclerViewBindingAdapter<AboutBean>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingContentView(R.layout.home_activity_about_us)
        bindingViewModel()
        // The list observer reads adapter.itemCount, so the adapter has to be assigned before the
        // autoRefresh in bindingRefresh starts any load.
        bindingRecycleView()
        bindingRefresh()
    }

    private fun bindingRefresh() {
        // Turning off the opposite gesture keeps refresh and load-more from running at the same
        // time; the data or error observer turns it back on.
        binding.refreshLayout.setOnRefreshListener {
            it.setEnableLoadMore(false)
            viewModel.refresh()
        }.setOnLoadMoreListener {
            it.setEnableRefresh(false)
            viewModel.loadMore()
        }
        binding.refreshLayout.autoRefresh()
    }

    private fun bindingViewModel() {
        // The ViewModelProviders instance is scoped to this activity, so page and the LiveData
        // survive a configuration change.
        viewModel = ViewModelProviders.of(this).get(AboutUsViewModel::class.java)
        viewModel.aboutUsLiveData.observe(this, Observer {
            // A result arriving while page is 1 is treated as a refresh result; any later page
            // counts as a load-more result.
            if (viewModel.page == 1) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.setEnableLoadMore(true)
            } else {
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.setEnableRefresh(true)
            }
            // A null list skips the adapter update, but the gesture has already been finished
            // above.
            it?.let {
                // 返回数量与当前条目数相同时视为没有更多数据
                if (viewModel.page == 1 || it.size != adapter.itemCount) binding.refreshLayout.setEnableLoadMore(true)
                else {
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.setEnableLoadMore(false)
                }
                adapter.putItems(it)
            }
        })
        // On any error, both gestures are finished and refresh is turned back on; load-more keeps
        // its last state.
        viewModel.throwableLiveData.observe(this, Observer {
            it?.let {
                showToast(getString(com.zalnerio.score.R.string.network_is_not_available))
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.setEnableRefresh(true)
            }
        })
    }


    private fun bindingRecycleView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false)
        adapter = RecyclerViewBindingAdapter(this)
        adapter.layoutFactory { R.layout.home_about_item }
                .holderBindListener { holder, position ->
                    val item = adapter.getItem(position)
                    // The cast depends on layoutFactory returning home_about_item for every
                    // position.
                    val viewBind = holder.binding as HomeAboutItemBinding
                    KplImageLoader.getInstance().load(item.cover).error(R.drawable
                            .home_item_place).placeholder(R.drawable.home_item_place).roundedCorners(5)
                            .into(viewBind.itemAboutUsImage)
                    KplImageLoader.getInstance().load(R.drawable.kpl_about_video_icon).rounded(5,0,0,5)
                            .into(viewBind.ivVideoIcon)
                    // Only type 1 shows the video icon; every other type hides it.
                    if(item.type==1){
                        viewBind.ivVideoIcon.visibility=View.VISIBLE;
                    }else{
                        viewBind.ivVideoIcon.visibility=View.GONE;
                    }
                    viewBind.itemAboutUsSubTitle.text = item.sub_title
                    viewBind.itemAboutUsTitle.text = item.title
                    // The listener is set again on each bind, so it always uses the item at the
                    // current position. Types other than 0 and 1 do nothing when tapped.
                    viewBind.root.setOnClickListener {
                        if(item.type==0){
                            InteractionClassActivity.start(this,item.link,"",false,item.cover,item.title,item.id)

                        }else if (item.type==1){
                            // An exception from starting the player is printed and ignored, so the
                            // tap simply does nothing.
                            try{
                                PlayVideoActivity.start(this,item.link)
                            }catch (exe:Exception){exe.printStackTrace()}
                        }
                    }
                }.attach(binding.recyclerView)
    }

}
