/*
 * Builds the app's object graph in four layers. One app-wide object lazily creates single shared
 * instances for the datastore, preferences, consent and barcode scanning. A retained layer per
 * activity, plus activity, fragment and view-model layers, hand out factories. View models are
 * built fresh on each request from use cases, and each use case is built fresh around a shared
 * instance and a dispatcher. The app-wide getters depend on the constructor putting a
 * MemoizedSentinel in every cached field; the first call replaces it with the real object.
 * Hilt_App creates the top object through builder(), and retainedComponentBuilder() starts the
 * per-activity chain.
 */
package com.zenvorix.qrcodereader;

import android.app.Activity;
import android.net.ConnectivityManager;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.ads.consent.ConsentInformation;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.zenvorix.qrcodereader.domain.usecase.AdsSettingsUseCase;
import com.zenvorix.qrcodereader.domain.usecase.GetAvailableThemesUseCase;
import com.zenvorix.qrcodereader.domain.usecase.GetIsNeedShowAdsSettingsUseCase;
import com.zenvorix.qrcodereader.domain.usecase.ObserveCurrentThemeUseCase;
import com.zenvorix.qrcodereader.domain.usecase.ObservePermissionToLoadAdUseCase;
import com.zenvorix.qrcodereader.domain.usecase.SetThemeUseCase;
import com.zenvorix.qrcodereader.presentation.AppActivity;
import com.zenvorix.qrcodereader.presentation.LaunchViewModel;
import com.zenvorix.qrcodereader.presentation.scanqr.ScanQRFragment;
import com.zenvorix.qrcodereader.presentation.scanqr.ScanQRViewModel;
import com.zenvorix.qrcodereader.presentation.scanresult.ScanResultFragment;
import com.zenvorix.qrcodereader.presentation.scanresult.ScanResultViewModel;
import com.zenvorix.qrcodereader.presentation.settings.SettingsFragment;
import com.zenvorix.qrcodereader.presentation.settings.SettingsViewModel;
import com.zenvorix.qrcodereader.presentation.start.StartFragment;
import com.zenvorix.qrcodereader.presentation.start.StartViewModel;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import unnamed.ActivityBuilder;
import unnamed.ActivityScopeComponent;
import unnamed.AppComponent;
import unnamed.BarcodeScannerFactory;
import unnamed.BarcodeScannerOptionsFactory;
import unnamed.ConnectivityManagerFactory;
import unnamed.ConsentInformationFactory;
import unnamed.ConsentManager;
import unnamed.ConsentManagerFactory;
import unnamed.DefaultDispatcherProvider;
import unnamed.FragmentBuilder;
import unnamed.FragmentScopeComponent;
import unnamed.GetScanResultDataUseCase;
import unnamed.InitAdUseCase;
import unnamed.InternalFactoryCreator;
import unnamed.IoDispatcherProvider;
import unnamed.KeyValueStoreFactory;
import unnamed.LaunchViewModelKey;
import unnamed.MainDispatcherProvider;
import unnamed.ModuleApplicationProvider;
import unnamed.ModuleContextProvider;
import unnamed.ObserveAdCommandsUseCase;
import unnamed.PreferenceRepository;
import unnamed.PreferenceStorageDataSource;
import unnamed.PreferencesDataSourceFactory;
import unnamed.PreferencesRepositoryFactory;
import unnamed.QrDecoder;
import unnamed.RefreshUseCase;
import unnamed.RestartAdUseCase;
import unnamed.RetainedComponent;
import unnamed.RetainedComponentBuilder;
import unnamed.RetainedLifecycle;
import unnamed.RetainedLifecycleProvider;
import unnamed.ScanConfig;
import unnamed.ScanConfigFactory;
import unnamed.ScanQRHelper;
import unnamed.ScanQRViewModelKey;
import unnamed.ScanResultManager;
import unnamed.ScanResultManagerFactory;
import unnamed.ScanResultViewModelKey;
import unnamed.SetNewConsentStatusUseCase;
import unnamed.SettingsViewModelKey;
import unnamed.StartRepository;
import unnamed.StartUseCase;
import unnamed.StartViewModelKey;
import unnamed.ThemeDialogFragment;
import unnamed.ViewModelBuilder;
import unnamed.ViewModelFactories;
import unnamed.ViewModelScopeComponent;

public final class DaggerAppComponent extends AppComponent {
    /**
     * Always points at this object; it is passed into every child so they can reach the shared
     * instances.
     */
    public final DaggerAppComponent appComponent;
    /**
     * Source of the application Context and Application handed to the factories below.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Each cached field holds its own MemoizedSentinel until first use, then the created object.
     * volatile lets the unlocked first read in each getter see a fully built instance.
     */
    public volatile Object dataStore;
    public volatile Object preferencesDataSource;
    public volatile Object preferencesRepository;
    public volatile Object consentInformation;
    public volatile Object consentManager;
    public volatile Object barcodeScannerOptions;
    public volatile Object barcodeScanner;
    public volatile Object scanConfig;
    public volatile Object scanResultManager;

    /**
     * One instance per retained component build. It shares the app-wide object and owns one
     * RetainedLifecycle, created lazily.
     */
    public static final class ActivityRetainedComponent extends RetainedComponent {
        public final ActivityRetainedComponent activityRetainedComponent;
        public final DaggerAppComponent appComponent;
        /**
         * Uses the same sentinel-then-instance pattern as the app-wide fields, but scoped to this
         * retained component.
         */
        public volatile Object retainedLifecycle;

        /**
         * setActivity must be called before build; every ActivityComponent it builds shares this
         * builder's retained component.
         */
        public static final class ActivityComponentBuilder implements ActivityBuilder {
            public Activity activity;
            public final DaggerAppComponent appComponent;
            public final ActivityRetainedComponent retainedComponent;

            public ActivityComponentBuilder(DaggerAppComponent appComponent, ActivityRetainedComponent retainedComponent) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
            }

            @Override
            public ActivityComponentBuilder setActivity(Activity activity) {
                // A null activity fails here with a NullPointerException instead of later inside
                // build.
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public ActivityScopeComponent build() {
                // Throws IllegalStateException if setActivity was never called.
                Preconditions.checkBuilderRequirement(this.activity, Activity.class);
                return new ActivityComponent(this.appComponent, this.retainedComponent, this.activity);
            }
        }

        /**
         * One instance per SavedStateHandle. It caches a Provider per view model type, but each
         * view model and use case is created anew on every request. Only the app-wide instances it
         * pulls from appComponent are shared.
         */
        public static final class ViewModelImpl extends ViewModelScopeComponent {
            /**
             * Each field stays null until its getXxxProvider method first runs. Two threads racing
             * on that first call can each create a SwitchingProvider; both route to the same
             * factory method.
             */
            public volatile Provider<LaunchViewModel> launchViewModelProvider;
            public volatile Provider<ScanQRViewModel> scanQRViewModelProvider;
            public volatile Provider<ScanResultViewModel> scanResultViewModelProvider;
            public volatile Provider<SettingsViewModel> settingsViewModelProvider;
            public volatile Provider<StartViewModel> startViewModelProvider;
            public final ViewModelImpl viewModelImpl;
            public final DaggerAppComponent appComponent;
            public final ActivityRetainedComponent retainedComponent;
            public final SavedStateHandle savedStateHandle;

            /**
             * One class serves all five view model types by switching on an integer id, so no
             * separate provider class is needed per type.
             */
            public static final class SwitchingProvider<T> implements Provider<T> {
                public final ViewModelImpl viewModelImpl;
                public final int providerId;

                /**
                 * Only the owning ViewModelImpl and the id are kept; the other two arguments are
                 * not stored.
                 */
                public SwitchingProvider(DaggerAppComponent appComponent, ActivityRetainedComponent retainedComponent, ViewModelImpl viewModelImpl, int providerId) {
                    this.viewModelImpl = viewModelImpl;
                    this.providerId = providerId;
                }

                @Override
                public T get() {
                    // Example: a provider made with id 3 calls getSettingsViewModel, which returns
                    // a new SettingsViewModel on every get().
                    int id = this.providerId;
                    if (id == 0) {
                        return (T) this.viewModelImpl.getLaunchViewModel();
                    }
                    if (id == 1) {
                        return (T) this.viewModelImpl.getScanQRViewModel();
                    }
                    if (id == 2) {
                        return (T) this.viewModelImpl.getScanResultViewModel();
                    }
                    if (id == 3) {
                        return (T) this.viewModelImpl.getSettingsViewModel();
                    }
                    if (id == 4) {
                        return (T) this.viewModelImpl.getStartViewModel();
                    }
                    // Any id outside 0 to 4 is a wiring error and raises AssertionError carrying
                    // that id.
                    throw new AssertionError(this.providerId);
                }
            }

            public ViewModelImpl(DaggerAppComponent appComponent, ActivityRetainedComponent retainedComponent, SavedStateHandle savedStateHandle) {
                // Self reference handed to each SwitchingProvider so that get() can call back into
                // this instance.
                this.viewModelImpl = this;
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
                this.savedStateHandle = savedStateHandle;
            }

            public final SetNewConsentStatusUseCase getSetNewConsentStatusUseCase() {
                // The ConsentManager is the single app-wide instance, so every consent-related use
                // case, across all view models, works on the same object.
                return new SetNewConsentStatusUseCase(this.appComponent.getConsentManager(), IoDispatcherProvider.provide());
            }

            public final SetThemeUseCase getSetThemeUseCase() {
                // Shares the app-wide PreferenceRepository with ObserveCurrentThemeUseCase, so a
                // theme written here can be seen by the observer.
                return new SetThemeUseCase(this.appComponent.getPreferencesRepository(), IoDispatcherProvider.provide());
            }

            public final SettingsViewModel getSettingsViewModel() {
                // Four of the six use cases wrap the same ConsentManager and two wrap the same
                // PreferenceRepository. Each use case object itself is new.
                return new SettingsViewModel(getSetThemeUseCase(), getAvailableThemesUseCase(), getObserveCurrentThemeUseCase(), getIsNeedShowAdsSettingsUseCase(), getAdsSettingsUseCase(), getObservePermissionToLoadAdUseCase());
            }

            public final Provider<SettingsViewModel> getSettingsViewModelProvider() {
                // Memoized per ViewModelImpl: later calls return the same provider, though each
                // get() still builds a new view model.
                Provider<SettingsViewModel> provider = this.settingsViewModelProvider;
                if (provider != null) {
                    return provider;
                }
                // Id 3 must match the settings branch in SwitchingProvider.get; a mismatched id
                // would build the wrong type.
                SwitchingProvider<SettingsViewModel> switchingProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this.viewModelImpl, 3);
                this.settingsViewModelProvider = switchingProvider;
                return switchingProvider;
            }

            public final StartViewModel getStartViewModel() {
                // StartRepository and StartUseCase both wrap the one app-wide ScanResultManager.
                return new StartViewModel(getStartRepository(), getStartUseCase(), getObservePermissionToLoadAdUseCase());
            }

            public final Provider<StartViewModel> getStartViewModelProvider() {
                Provider<StartViewModel> provider = this.startViewModelProvider;
                if (provider != null) {
                    return provider;
                }
                // Id 4 maps to getStartViewModel in SwitchingProvider.get.
                SwitchingProvider<StartViewModel> switchingProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this.viewModelImpl, 4);
                this.startViewModelProvider = switchingProvider;
                return switchingProvider;
            }

            @Override
            public Map<String, Provider<ViewModel>> getViewModelProviders() {
                // Keys are fully qualified class names and the map is sized for these five
                // entries. The map is rebuilt on every call, but the providers come from the
                // memoized fields. Adding a view model needs another put here, a new id in
                // SwitchingProvider and a matching key in getViewModelKeys.
                return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(5).put("com.zenvorix.qrcodereader.presentation.LaunchViewModel", (Provider) getLaunchViewModelProvider()).put("com.zenvorix.qrcodereader.presentation.scanqr.ScanQRViewModel", (Provider) getScanQRViewModelProvider()).put("com.zenvorix.qrcodereader.presentation.scanresult.ScanResultViewModel", (Provider) getScanResultViewModelProvider()).put("com.zenvorix.qrcodereader.presentation.settings.SettingsViewModel", (Provider) getSettingsViewModelProvider()).put("com.zenvorix.qrcodereader.presentation.start.StartViewModel", (Provider) getStartViewModelProvider()).build();
            }

            public final AdsSettingsUseCase getAdsSettingsUseCase() {
                // The ads-settings use case runs on the IO dispatcher and acts on the shared
                // ConsentManager.
                return new AdsSettingsUseCase(this.appComponent.getConsentManager(), IoDispatcherProvider.provide());
            }

            public final QrDecoder getQrDecoder() {
                // Scan-related classes get the default dispatcher instead of the IO one used for
                // consent and preferences.
                return new QrDecoder(this.appComponent.getScanResultManager(), DefaultDispatcherProvider.provide());
            }

            public final GetAvailableThemesUseCase getAvailableThemesUseCase() {
                // Holds no shared state, only a dispatcher, so separate instances behave alike.
                return new GetAvailableThemesUseCase(MainDispatcherProvider.provide());
            }

            public final GetIsNeedShowAdsSettingsUseCase getIsNeedShowAdsSettingsUseCase() {
                return new GetIsNeedShowAdsSettingsUseCase(this.appComponent.getConsentManager(), IoDispatcherProvider.provide());
            }

            public final GetScanResultDataUseCase getScanResultDataUseCase() {
                return new GetScanResultDataUseCase(this.appComponent.getScanResultManager(), DefaultDispatcherProvider.provide());
            }

            public final InitAdUseCase getInitAdUseCase() {
                return new InitAdUseCase(this.appComponent.getConsentManager(), IoDispatcherProvider.provide());
            }

            public final LaunchViewModel getLaunchViewModel() {
                // The theme observer is backed by preferences; the other five use cases all act on
                // the shared ConsentManager.
                return new LaunchViewModel(getObserveCurrentThemeUseCase(), getInitAdUseCase(), getRestartAdUseCase(), getSetNewConsentStatusUseCase(), getObserveAdCommandsUseCase(), getRefreshUseCase());
            }

            public final Provider<LaunchViewModel> getLaunchViewModelProvider() {
                Provider<LaunchViewModel> provider = this.launchViewModelProvider;
                if (provider != null) {
                    return provider;
                }
                // Id 0 maps to getLaunchViewModel in SwitchingProvider.get.
                SwitchingProvider<LaunchViewModel> switchingProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this.viewModelImpl, 0);
                this.launchViewModelProvider = switchingProvider;
                return switchingProvider;
            }

            public final ObserveAdCommandsUseCase getObserveAdCommandsUseCase() {
                return new ObserveAdCommandsUseCase(this.appComponent.getConsentManager(), IoDispatcherProvider.provide());
            }

            public final ObserveCurrentThemeUseCase getObserveCurrentThemeUseCase() {
                // Reads through the same PreferenceRepository that SetThemeUseCase writes to.
                return new ObserveCurrentThemeUseCase(this.appComponent.getPreferencesRepository(), IoDispatcherProvider.provide());
            }

            public final StartUseCase getStartUseCase() {
                return new StartUseCase(this.appComponent.getScanResultManager(), DefaultDispatcherProvider.provide());
            }

            public final ObservePermissionToLoadAdUseCase getObservePermissionToLoadAdUseCase() {
                return new ObservePermissionToLoadAdUseCase(this.appComponent.getConsentManager(), IoDispatcherProvider.provide());
            }

            public final ScanQRHelper getScanQRHelper() {
                return new ScanQRHelper(this.appComponent.getScanResultManager(), DefaultDispatcherProvider.provide());
            }

            public final StartRepository getStartRepository() {
                // Shares the ScanResultManager used by QrDecoder, ScanQRHelper, StartUseCase and
                // GetScanResultDataUseCase.
                return new StartRepository(this.appComponent.getScanResultManager(), DefaultDispatcherProvider.provide());
            }

            public final RestartAdUseCase getRestartAdUseCase() {
                return new RestartAdUseCase(this.appComponent.getConsentManager(), IoDispatcherProvider.provide());
            }

            public final ScanQRViewModel getScanQRViewModel() {
                // Gets the SavedStateHandle this ViewModelImpl was built with, so state saved for
                // this view model is what it reads back. Its three scan collaborators share one
                // ScanResultManager.
                return new ScanQRViewModel(this.savedStateHandle, getScanQRHelper(), getStartUseCase(), getQrDecoder());
            }

            public final Provider<ScanQRViewModel> getScanQRViewModelProvider() {
                Provider<ScanQRViewModel> provider = this.scanQRViewModelProvider;
                if (provider != null) {
                    return provider;
                }
                // Id 1 maps to getScanQRViewModel in SwitchingProvider.get.
                SwitchingProvider<ScanQRViewModel> switchingProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this.viewModelImpl, 1);
                this.scanQRViewModelProvider = switchingProvider;
                return switchingProvider;
            }

            public final ScanResultViewModel getScanResultViewModel() {
                // A different ObservePermissionToLoadAdUseCase instance is built here than for any other view
                // model.
                return new ScanResultViewModel(getObservePermissionToLoadAdUseCase(), this.savedStateHandle, getScanResultDataUseCase());
            }

            public final Provider<ScanResultViewModel> getScanResultViewModelProvider() {
                Provider<ScanResultViewModel> provider = this.scanResultViewModelProvider;
                if (provider != null) {
                    return provider;
                }
                // Id 2 maps to getScanResultViewModel in SwitchingProvider.get.
                SwitchingProvider<ScanResultViewModel> switchingProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this.viewModelImpl, 2);
                this.scanResultViewModelProvider = switchingProvider;
                return switchingProvider;
            }

            public final RefreshUseCase getRefreshUseCase() {
                return new RefreshUseCase(this.appComponent.getConsentManager(), IoDispatcherProvider.provide());
            }
        }

        /**
         * setSavedStateHandle must come before build. Each build creates a new ViewModelImpl, so
         * the provider caches above are never shared between handles.
         */
        public static final class ViewModelComponentBuilder implements ViewModelBuilder {
            public SavedStateHandle savedStateHandle;
            public final DaggerAppComponent appComponent;
            public final ActivityRetainedComponent retainedComponent;

            public ViewModelComponentBuilder(DaggerAppComponent appComponent, ActivityRetainedComponent retainedComponent) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
            }

            @Override
            public ViewModelScopeComponent build() {
                // Throws IllegalStateException when no SavedStateHandle was set.
                Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
                return new ViewModelImpl(this.appComponent, this.retainedComponent, this.savedStateHandle);
            }

            @Override
            public ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle savedStateHandle) {
                // A null handle is rejected right away with a NullPointerException.
                this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
                return this;
            }
        }

        /**
         * Per-activity layer. It keeps the app-wide and retained objects to build view model
         * factories and fragment builders; the activity passed in is not stored.
         */
        public static final class ActivityComponent extends ActivityScopeComponent {
            public final ActivityComponent activityComponent;
            public final DaggerAppComponent appComponent;
            public final ActivityRetainedComponent retainedComponent;

            public static final class FragmentComponentBuilder implements FragmentBuilder {
                public Fragment fragment;
                public final DaggerAppComponent appComponent;
                public final ActivityRetainedComponent retainedComponent;
                public final ActivityComponent activityComponent;

                public FragmentComponentBuilder(DaggerAppComponent appComponent, ActivityRetainedComponent retainedComponent, ActivityComponent activityComponent) {
                    this.appComponent = appComponent;
                    this.retainedComponent = retainedComponent;
                    this.activityComponent = activityComponent;
                }

                @Override
                public FragmentScopeComponent build() {
                    // build without setFragment throws IllegalStateException.
                    Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
                    return new FragmentComponent(this.appComponent, this.retainedComponent, this.activityComponent, this.fragment);
                }

                @Override
                public FragmentComponentBuilder setFragment(Fragment fragment) {
                    // A null fragment is rejected with a NullPointerException.
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }
            }

            /**
             * Keeps only its activity layer, which it needs to build view model factories.
             */
            public static final class FragmentComponent extends FragmentScopeComponent {
                public final ActivityComponent activityComponent;

                public FragmentComponent(DaggerAppComponent appComponent, ActivityRetainedComponent retainedComponent, ActivityComponent activityComponent, Fragment fragment) {
                    this.activityComponent = activityComponent;
                }

                @Override
                public ViewModelFactories.InternalFactory getViewModelFactories() {
                    // Delegates to the activity, so a fragment's view model factory uses the same
                    // key set and builder recipe as its activity's. The activity still creates a
                    // new factory on each call.
                    return this.activityComponent.getViewModelFactories();
                }

                @Override
                public void injectScanQRFragment(ScanQRFragment scanQRFragment) {
                }

                @Override
                public void injectStartFragment(StartFragment startFragment) {
                }

                @Override
                public void injectBottomSheet(ThemeDialogFragment themeDialogFragment) {
                }

                @Override
                public void injectSettingsFragment(SettingsFragment settingsFragment) {
                }

                @Override
                public void injectScanResultFragment(ScanResultFragment scanResultFragment) {
                }
            }

            public ActivityComponent(DaggerAppComponent appComponent, ActivityRetainedComponent retainedComponent, Activity activity) {
                this.activityComponent = this;
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
            }

            @Override
            public ViewModelFactories.InternalFactory getViewModelFactories() {
                // Builds a new InternalFactory each call from three things: the Application from
                // the module, the five view model keys and a fresh ViewModelComponentBuilder.
                return InternalFactoryCreator.create(ModuleApplicationProvider.provide(this.appComponent.applicationContextModule), getViewModelKeys(), new ViewModelComponentBuilder(this.appComponent, this.retainedComponent));
            }

            @Override
            public FragmentBuilder getFragmentComponentBuilder() {
                // Passes this activity layer along, so fragments resolve view model factories
                // through their host activity.
                return new FragmentComponentBuilder(this.appComponent, this.retainedComponent, this.activityComponent);
            }

            public Set<String> getViewModelKeys() {
                // The builder is sized for the five keys, one per view model type listed in
                // getViewModelProviders.
                return SetBuilder.<String>newSetBuilder(5).add(LaunchViewModelKey.provide()).add(ScanQRViewModelKey.provide()).add(ScanResultViewModelKey.provide()).add(SettingsViewModelKey.provide()).add(StartViewModelKey.provide()).build();
            }

            @Override
            public void injectAppActivity(AppActivity appActivity) {
            }
        }

        public ActivityRetainedComponent(DaggerAppComponent appComponent) {
            // Starts as a sentinel so the first getRetainedLifecycle call creates the lifecycle.
            this.retainedLifecycle = new MemoizedSentinel();
            this.activityRetainedComponent = this;
            this.appComponent = appComponent;
        }

        @Override
        public RetainedLifecycle lifecycleProvider() {
            // getRetainedLifecycle returns Object, so the cast restores the type; it is the same
            // instance on every call.
            return (RetainedLifecycle) getRetainedLifecycle();
        }

        @Override
        public ActivityBuilder newActivityComponentBuilder() {
            // Passes this retained component, so every activity built here shares one
            // RetainedLifecycle.
            return new ActivityComponentBuilder(this.appComponent, this.activityRetainedComponent);
        }

        public final Object getRetainedLifecycle() {
            Object lifecycle = this.retainedLifecycle;
            // Fast path without locking once the lifecycle exists. The lock is the sentinel
            // itself, so it serializes only this field's creation.
            if (lifecycle instanceof MemoizedSentinel) {
                synchronized (lifecycle) {
                    // Re-read under the lock: another thread may already have replaced the
                    // sentinel. In that case its instance is returned and no second one is made.
                    lifecycle = this.retainedLifecycle;
                    if (lifecycle instanceof MemoizedSentinel) {
                        lifecycle = RetainedLifecycleProvider.provide();
                        // reentrantCheck returns the new object unless the field already holds a
                        // different one, which it reports as an error. This catches a recursive
                        // call that created a second instance.
                        this.retainedLifecycle = DoubleCheck.reentrantCheck(this.retainedLifecycle, lifecycle);
                    }
                }
            }
            return lifecycle;
        }
    }

    /**
     * applicationContextModule is required; builder() returns a fresh, empty one of these.
     */
    public static final class ApplicationComponentBuilder {
        public ApplicationContextModule applicationContextModule;

        public ApplicationComponentBuilder() {
        }

        public ApplicationComponentBuilder setApplicationContextModule(ApplicationContextModule module) {
            this.applicationContextModule = Preconditions.checkNotNull(module);
            return this;
        }

        public AppComponent buildApplicationComponent() {
            // Throws IllegalStateException if setApplicationContextModule was never called.
            Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
            return new DaggerAppComponent(this.applicationContextModule);
        }
    }

    /**
     * Each build returns a new retained component, but all of them share the one app-wide object
     * and its cached instances.
     */
    public static final class ActivityRetainedComponentBuilder implements RetainedComponentBuilder {
        public final DaggerAppComponent appComponent;

        public ActivityRetainedComponentBuilder(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RetainedComponent build() {
            return new ActivityRetainedComponent(this.appComponent);
        }
    }

    public static ApplicationComponentBuilder builder() {
        return new ApplicationComponentBuilder();
    }

    /**
     * Each field gets its own sentinel. Locks on different fields are therefore independent, and
     * every getter sees a sentinel on its first call.
     */
    public DaggerAppComponent(ApplicationContextModule module) {
        this.dataStore = new MemoizedSentinel();
        this.preferencesDataSource = new MemoizedSentinel();
        this.preferencesRepository = new MemoizedSentinel();
        this.consentInformation = new MemoizedSentinel();
        this.consentManager = new MemoizedSentinel();
        this.barcodeScannerOptions = new MemoizedSentinel();
        this.barcodeScanner = new MemoizedSentinel();
        this.scanConfig = new MemoizedSentinel();
        this.scanResultManager = new MemoizedSentinel();
        // appComponent is a self reference so that children hold this exact object.
        this.appComponent = this;
        this.applicationContextModule = module;
    }

    @Override
    public RetainedComponentBuilder retainedComponentBuilder() {
        // A new builder per call, each bound to this app-wide object.
        return new ActivityRetainedComponentBuilder(this.appComponent);
    }

    @Override
    public void injectApp(App app) {
    }

    // Scoped instances are created once, guarded by double-checked locking on the sentinel.
    public final BarcodeScanner getBarcodeScanner() {
        Object result;
        // Example: on the first call the field is a sentinel, so the scanner is created under the
        // lock and stored. Later calls find a BarcodeScanner and return it without locking.
        Object cached = this.barcodeScanner;
        if (cached instanceof MemoizedSentinel) {
            synchronized (cached) {
                result = this.barcodeScanner;
                if (result instanceof MemoizedSentinel) {
                    // Fetching the options here may take the options field's own lock while this
                    // one is held. Creation therefore follows the order options, then scanner.
                    result = BarcodeScannerFactory.create(getBarcodeScannerOptions());
                    this.barcodeScanner = DoubleCheck.reentrantCheck(this.barcodeScanner, result);
                }
            }
            // result is either the scanner just created or the one another thread stored first.
            cached = result;
        }
        return (BarcodeScanner) cached;
    }

    public final BarcodeScannerOptions getBarcodeScannerOptions() {
        Object result;
        Object cached = this.barcodeScannerOptions;
        if (cached instanceof MemoizedSentinel) {
            synchronized (cached) {
                result = this.barcodeScannerOptions;
                if (result instanceof MemoizedSentinel) {
                    // Created once and reused by getBarcodeScanner, so every scanner built by this
                    // object gets the same options instance.
                    result = BarcodeScannerOptionsFactory.create();
                    this.barcodeScannerOptions = DoubleCheck.reentrantCheck(this.barcodeScannerOptions, result);
                }
            }
            cached = result;
        }
        return (BarcodeScannerOptions) cached;
    }

    public final ConnectivityManager getConnectivityManager() {
        // Not cached: each call asks the factory again. getConsentManager is the only caller here,
        // and it runs this once, when it builds the manager.
        return ConnectivityManagerFactory.create(ModuleContextProvider.provide(this.applicationContextModule));
    }

    public final ConsentInformation getConsentInformation() {
        Object result;
        Object cached = this.consentInformation;
        if (cached instanceof MemoizedSentinel) {
            synchronized (cached) {
                result = this.consentInformation;
                if (result instanceof MemoizedSentinel) {
                    // Built from the application Context, not an activity Context, so the single
                    // instance can outlive any one screen.
                    result = ConsentInformationFactory.create(ModuleContextProvider.provide(this.applicationContextModule));
                    this.consentInformation = DoubleCheck.reentrantCheck(this.consentInformation, result);
                }
            }
            cached = result;
        }
        return (ConsentInformation) cached;
    }

    public final DataStore<Preferences> getDataStore() {
        Object result;
        Object cached = this.dataStore;
        if (cached instanceof MemoizedSentinel) {
            synchronized (cached) {
                result = this.dataStore;
                if (result instanceof MemoizedSentinel) {
                    // The DataStore is created at most once per app-wide object and sits at the
                    // bottom of the preferences chain.
                    result = KeyValueStoreFactory.create(ModuleContextProvider.provide(this.applicationContextModule));
                    this.dataStore = DoubleCheck.reentrantCheck(this.dataStore, result);
                }
            }
            cached = result;
        }
        return (DataStore) cached;
    }

    public final ConsentManager getConsentManager() {
        Object result;
        Object cached = this.consentManager;
        if (cached instanceof MemoizedSentinel) {
            synchronized (cached) {
                result = this.consentManager;
                if (result instanceof MemoizedSentinel) {
                    // Pulls the cached ConsentInformation and a fresh ConnectivityManager. Every
                    // consent-related use case then shares the resulting manager.
                    result = ConsentManagerFactory.create(getConsentInformation(), getConnectivityManager());
                    this.consentManager = DoubleCheck.reentrantCheck(this.consentManager, result);
                }
            }
            cached = result;
        }
        return (ConsentManager) cached;
    }

    public final ScanConfig getScanConfig() {
        Object result;
        Object cached = this.scanConfig;
        if (cached instanceof MemoizedSentinel) {
            synchronized (cached) {
                result = this.scanConfig;
                if (result instanceof MemoizedSentinel) {
                    // Takes no inputs, so one cached instance serves every scan.
                    result = ScanConfigFactory.create();
                    this.scanConfig = DoubleCheck.reentrantCheck(this.scanConfig, result);
                }
            }
            cached = result;
        }
        return (ScanConfig) cached;
    }

    public final ScanResultManager getScanResultManager() {
        Object result;
        Object cached = this.scanResultManager;
        if (cached instanceof MemoizedSentinel) {
            synchronized (cached) {
                result = this.scanResultManager;
                if (result instanceof MemoizedSentinel) {
                    // The first call builds the whole chain: options, then scanner, then config,
                    // then this manager, each stored in its own field. The result is shared by
                    // every scan-related class in the view model layer.
                    result = ScanResultManagerFactory.create(getBarcodeScanner(), getScanConfig(), ModuleContextProvider.provide(this.applicationContextModule));
                    this.scanResultManager = DoubleCheck.reentrantCheck(this.scanResultManager, result);
                }
            }
            cached = result;
        }
        return (ScanResultManager) cached;
    }

    public final PreferenceRepository getPreferencesRepository() {
        Object result;
        Object cached = this.preferencesRepository;
        if (cached instanceof MemoizedSentinel) {
            synchronized (cached) {
                result = this.preferencesRepository;
                if (result instanceof MemoizedSentinel) {
                    // The first call here builds the preferences data source and, through it, the
                    // DataStore, from the innermost out.
                    result = PreferencesRepositoryFactory.create(getPreferencesDataSource());
                    this.preferencesRepository = DoubleCheck.reentrantCheck(this.preferencesRepository, result);
                }
            }
            cached = result;
        }
        return (PreferenceRepository) cached;
    }

    public final PreferenceStorageDataSource getPreferencesDataSource() {
        Object result;
        Object cached = this.preferencesDataSource;
        if (cached instanceof MemoizedSentinel) {
            synchronized (cached) {
                result = this.preferencesDataSource;
                if (result instanceof MemoizedSentinel) {
                    // Wraps the single DataStore, so every preferences reader and writer goes
                    // through one store.
                    result = PreferencesDataSourceFactory.create(getDataStore());
                    this.preferencesDataSource = DoubleCheck.reentrantCheck(this.preferencesDataSource, result);
                }
            }
            cached = result;
        }
        return (PreferenceStorageDataSource) cached;
    }
}
