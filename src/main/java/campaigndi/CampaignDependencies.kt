package campaigndi

import campaign.CampaignDetailViewModel
import campaign.CampaignProductViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The campaign page's view models, loaded by CampaignModule. */
object CampaignDependencies {
    val module = module {
        viewModel { CampaignDetailViewModel(get(), get(), get()) }
        viewModel { CampaignProductViewModel(get()) }
    }
}
