/*
 * Declares one inject method per view model type. DaggerAppComponent implements each method by
 * writing the cached ILunarService into the given instance. For the login view model it also
 * writes the HttpProxy. Adding a view model here requires a matching implementation in
 * ViewModelInjectorImpl.
 */
package di;

import com.pelralia.lunarapp.ui.CheckReportViewModel;
import com.pelralia.lunarapp.ui.LoginViewModel;
import com.pelralia.lunarapp.ui.PartListViewModel;
import com.pelralia.lunarapp.ui.ProductOutListViewModel;
import com.pelralia.lunarapp.ui.finished.FinishedCheckoutRecordViewModel;
import com.pelralia.lunarapp.ui.finished.FinishedCheckoutViewModel;
import com.pelralia.lunarapp.ui.finished.FinishedSpotcheckResultViewModel;
import com.pelralia.lunarapp.ui.finished.FinishedSpotcheckViewModel;
import com.pelralia.lunarapp.ui.part.PartPutinstockViewModel;
import com.pelralia.lunarapp.ui.part.PartPutinstockresultViewModel;
import com.pelralia.lunarapp.ui.part.PartQueryDtuDetailViewModel;

public interface ViewModelInjector {

    /**
     * The only method whose implementation also injects the HttpProxy.
     */
    void injectLoginViewModel(LoginViewModel loginViewModel);

    /**
     * This method and every one after it inject only the service.
     */
    void injectFinishedSpotcheckViewModel(FinishedSpotcheckViewModel viewModel);
    void injectFinishedSpotcheckResultViewModel(FinishedSpotcheckResultViewModel viewModel);

    void injectFinishedCheckoutViewModel(FinishedCheckoutViewModel viewModel);
    void injectFinishedCheckoutRecordViewModel(FinishedCheckoutRecordViewModel viewModel);

    void injectProductOutListViewModel(ProductOutListViewModel viewModel);

    void injectCheckReportViewModel(CheckReportViewModel viewModel);

    void injectPartPutinstockViewModel(PartPutinstockViewModel viewModel);
    void injectPartPutinstockResultViewModel(PartPutinstockresultViewModel viewModel);

    void injectPartListViewModel(PartListViewModel viewModel);
    void injectPartQueryDtuDetailViewModel(PartQueryDtuDetailViewModel viewModel);

}
