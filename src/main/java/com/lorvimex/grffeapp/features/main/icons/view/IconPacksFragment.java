/*
 * Shows icon packs in a paged two-column grid, plus packs found installed on the device, a
 * launcher list and a horizontal carousel, all driven by an IconPacksPresenter. onCreateView looks
 * up every view, builds the binding, registers broadcast receivers, creates the presenter and
 * requests page 1. The presenter answers through setDataInAdapter and setLaunchersData. Each page
 * of results triggers a background scan that rebuilds the installed list and enables
 * canUpdateAdapter. From then on, install and uninstall broadcasts go through
 * updateAllAdaptersAfterInstallOrUninstall, which updates every adapter and re-evaluates the
 * launcher section. Later onResume calls repeat the scan, and back presses close the carousel
 * before leaving.
 */
package com.lorvimex.grffeapp.features.main.icons.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.grffe.app.R;
import com.lorvimex.grffeapp.dao.IPObjDao;
import com.lorvimex.grffeapp.features.main.icons.adapter.ApiIconAdapter;
import com.lorvimex.grffeapp.features.main.icons.adapter.IconPacksAdapter;
import com.lorvimex.grffeapp.features.main.icons.adapter.InstalledIconAdapter;
import com.lorvimex.grffeapp.features.main.icons.adapter.LauncherIconAdapter;
import com.lorvimex.grffeapp.features.main.icons.helper.IconHelper;
import com.lorvimex.grffeapp.features.main.icons.helper.LoadInstalledAppList;
import com.lorvimex.grffeapp.features.main.icons.helper.recivers.InstallNotificationService;
import com.lorvimex.grffeapp.features.main.icons.presenter.IconPacksPresenter;
import com.lorvimex.grffeapp.utils.AppUtils;
import com.lorvimex.grffeapp.utils.MyApplication;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiIcon;
import unnamed.BackPressHandler;
import unnamed.CreationExtras;
import unnamed.InstalledIcon;
import unnamed.IPObj;
import unnamed.IconPackClickListener;
import unnamed.IconPacksBinding;
import unnamed.IconPacksView;
import unnamed.LauncherIcon;
import unnamed.LoadingFooterRunnable;
import unnamed.PackageReceiver;
import unnamed.PaginationScrollListener;
import unnamed.PivotPoint;
import unnamed.QueryBuilder;
import unnamed.QueryCondition;
import unnamed.ScaleTransformer;
import unnamed.ViewFinder;

/**
 * Implements the presenter's view callbacks (progress, page data, launcher data). It also
 * implements a back-press hook whose boolean result tells the host whether the press was consumed
 * here.
 */
public class IconPacksFragment extends Fragment implements IconPacksView, BackPressHandler {
    private static int installed;
    /**
     * Local broadcast action the download receiver listens for. onReceive checks it again before
     * reading the extras.
     */
    public static final String PROGRESS_UPDATE = "progress_update";
    /**
     * Listens for the custom "updatelist" action; registered in initReceivers and unregistered in
     * onDestroyView.
     */
    private BroadcastReceiver mMessageReceiver;
    /**
     * A single receiver instance registered twice, once for package-added and once for
     * package-removed system broadcasts.
     */
    private BroadcastReceiver packageReceiver;
    private IntentFilter packageFilter;
    /**
     * Listens for the custom "insertlist" action and, like mMessageReceiver, forwards the package
     * name and install flag to updateAllAdaptersAfterInstallOrUninstall.
     */
    private BroadcastReceiver updateReceiver;
    /**
     * Registered through LocalBroadcastManager, so it only sees broadcasts sent inside this
     * process.
     */
    private BroadcastReceiver downloadReceiver;
    private IntentFilter filter;
    private IntentFilter insertFilter;
    private IPObjDao ipObjDao;
    private IconPacksAdapter iconPacksAdapter;
    private ApiIconAdapter apiIconPacksHorizontalAdapter;
    private LauncherIconAdapter launchersAdapter;
    private InstalledIconAdapter installedIconPacksAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Read by the pagination listener. isLoading goes true when a next page is requested and false
     * when setDataInAdapter receives it. isLastPage is set once currentPage passes TOTAL_PAGES and
     * is reset only by loadFirstPage.
     */
    private boolean isLoading, isLastPage;
    /**
     * Page count from the latest presenter response; it stays 0 until the first response arrives.
     */
    private int TOTAL_PAGES;

    /**
     * One-based page index, advanced before each next-page request and reset to 1 by
     * loadFirstPage.
     */
    private int currentPage = 1;
    /**
     * Starts true, so the first tap on the arrow hides the launcher list.
     */
    private Boolean isLaunchersOpened = true;
    /**
     * Created in onCreateView and refilled in place by each installed-app scan; it is the source
     * for the installed-packs adapter.
     */
    private List<IPObj> iconPacksList;
    private IconPacksPresenter presenter;

    private IconPacksBinding binding;
    /**
     * Stays false until the first successful installed-app scan, which is the first point where
     * installedIconPacksAdapter exists; updateAllAdaptersAfterInstallOrUninstall does nothing
     * before then.
     */
    private Boolean canUpdateAdapter = false;
    /**
     * Lets the first onResume skip the reload, because onCreateView has already started the
     * initial fetch.
     */
    private Boolean isFirstTime = true;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * arguments come from newInstance.
     */
    public IconPacksFragment() {
    }

    public static void setReloadApp(boolean b) {
    }


    /**
     * Builds the paged grid and starts loading. It must run after initPresenter, because
     * loadFirstPage calls the presenter through getData.
     */
    private void initIconPacksAdapter() {
        FragmentActivity activity = getActivity();
        iconPacksAdapter = new IconPacksAdapter(activity);
        iconPacksAdapter.setListener(new IconPackClickListener(this));


        // Declared as LinearLayoutManager but created as its GridLayoutManager subclass, which is
        // why the span lookup below needs a cast.
        mLayoutManager = new GridLayoutManager(activity, 2);
        binding.rvApiIcons.setLayoutManager(mLayoutManager);
        binding.rvApiIcons.setAdapter(iconPacksAdapter);
        ((GridLayoutManager) mLayoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A null entry spans both columns and so fills a full row alone; every real item
                // takes one of the two cells.
                return (iconPacksAdapter.getItem(position) == null) ? 2 : 1;
            }
        });


        // The listener reads mLayoutManager, so it is attached only after the layout manager is
        // set, and before the first page is requested.
        initPaginationListener();
        loadFirstPage();
    }

    /**
     * Replaces the installed-packs adapter on each scan. Each IPObj maps to an InstalledIcon
     * carrying only its package name and label; the other four fields are empty strings.
     */
    private void initInstalledIconPacksAdapter() {
        installedIconPacksAdapter = new InstalledIconAdapter(getActivity());
        binding.rvInstalledIcons.setAdapter(installedIconPacksAdapter);
        installedIconPacksAdapter.removeAll();
        ArrayList<InstalledIcon> installedIcons = new ArrayList<>();
        for (IPObj ip : iconPacksList) {
            installedIcons.add(new InstalledIcon(ip.packageName, ip.label, "", "", "", ""));
        }
        installedIconPacksAdapter.addItem(installedIcons);

    }

    /**
     * Wires the add-pack button, gets the DAO, and registers three context receivers plus the
     * local download receiver, then starts the notification service. Everything registered here is
     * undone in onDestroyView.
     */
    private void initReceivers() {
        binding.llAddIcon.setOnClickListener((l) -> {
            if (getActivity() != null && isAdded()) {
                IconHelper.openGooglePlay(getActivity());
            }
        });

        // Requires the host application to be MyApplication; any other Application type makes this
        // cast throw.
        ipObjDao = ((MyApplication) getActivity().getApplication()).getDaoSession().ipObjDao;

        filter = new IntentFilter();
        filter.addAction("updatelist");
        /** Here we define what our receiver will execute **/


        mMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String pkgName = intent.getStringExtra("pkgName");
                // A broadcast without the "isInstall" extra is passed on as false, the same as an
                // uninstall.
                Boolean isInstall = intent.getBooleanExtra("isInstall", false);

                updateAllAdaptersAfterInstallOrUninstall(pkgName, isInstall);
                if (pkgName != null) {
                    for (IPObj obj : iconPacksList) {
                        if (obj != null && obj.packageName != null) {
                            if (obj.packageName.equals(pkgName)) {
                                return;
                            }
                        }

                    }

                }
            }

        };
        // insertFilter
        insertFilter = new IntentFilter();
        insertFilter.addAction("insertlist");
        /** Here we define what our receiver will execute **/


        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {


                String pkgName = intent.getStringExtra("pkgName");
                Boolean isInstall = intent.getBooleanExtra("isInstall", false);
                updateAllAdaptersAfterInstallOrUninstall(pkgName, isInstall);


                if (pkgName != null) {
                    QueryBuilder<IPObj> b = new QueryBuilder<>(ipObjDao);
                    b.where(new QueryCondition.PropertyCondition(IPObjDao.Properties.PackageName, pkgName));
                    IPObj obj = b.build().unique();
                }


            }
        };
        // The same receiver is registered once per action. packageFilter ends up holding only the
        // removed-package filter, but both registrations stay active.
        packageReceiver = new PackageReceiver();
        packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: URI as data, so the filter must declare that scheme
        // or it will match nothing.
        packageFilter.addDataScheme("package");
        getContext().registerReceiver(packageReceiver, packageFilter);
        packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addDataScheme("package");
        getContext().registerReceiver(packageReceiver, packageFilter);


        try {

            getActivity().getApplicationContext().getPackageManager().getUserBadgedLabel("", Process.myUserHandle());


        } catch (Throwable e) {

        }


        /** Registering the receivers with the context **/
        getContext().registerReceiver(mMessageReceiver, filter);
        getContext().registerReceiver(updateReceiver, insertFilter);


        // Runs last, after the context receivers are registered; the download receiver returns
        // early if the fragment has no activity.
        registerService();
        initDownloadReceiver();

    }

    /**
     * Runs LoadInstalledAppList with the given package names, and getFinalObj is passed through
     * unchanged. The listener toggles the installed-list spinner. Only onSuccessWithData changes
     * state: it refills iconPacksList, rebuilds the installed adapter and enables install and
     * uninstall updates. Returns at once when the fragment has no activity.
     */
    private void loadApp(boolean getFinalObj, ArrayList<String> pkgNames) {
        if (getActivity() == null) return;
        IPObjDao dao = ((MyApplication) (getActivity().getApplication())).getDaoSession().ipObjDao;
        LoadInstalledAppList appList = new LoadInstalledAppList();
        if (appList.getStatus() == AsyncTask.Status.PENDING || appList.getStatus() == AsyncTask.Status.FINISHED) {
            appList.setContext(getFinalObj,getActivity(), dao, new LoadInstalledAppList.Listener() {
                @Override
                public void onStart() {
                    binding.progressInstalledIcons.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccessWithData(List<IPObj> list) {
                    // Set before the adapter is built. Both run on the main thread, so no
                    // broadcast can reach updateAllAdaptersAfterInstallOrUninstall in between.
                    canUpdateAdapter = true;
                    binding.progressInstalledIcons.setVisibility(View.GONE);
                    // Clearing and refilling keeps the same list instance rather than replacing
                    // the reference.
                    iconPacksList.clear();
                    iconPacksList.addAll(list);
                    initInstalledIconPacksAdapter();


                }

                @Override
                public void onFail(String err) {
                    binding.progressInstalledIcons.setVisibility(View.GONE);
                }

                @Override
                public void onSuccessEmptyData() {
                    binding.progressInstalledIcons.setVisibility(View.GONE);
                }
            },pkgNames).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }

    /**
     * Builds a fresh carousel adapter from apiIcons, configures fling and scaling, jumps to index
     * i and swaps the main content for the carousel. Callers must pass i within the list; it is
     * not checked against the size.
     */
    private void showAndInitApiHorizontalAdapter(ArrayList<ApiIcon> apiIcons, int i) {
        apiIconPacksHorizontalAdapter = new ApiIconAdapter(getActivity());
        binding.rvApiIconsHorizontal.setAdapter(apiIconPacksHorizontalAdapter);
        apiIconPacksHorizontalAdapter.addItem(apiIcons);
        binding.rvApiIconsHorizontal.setSlideOnFling(true);
        DiscreteScrollView horizontalList = binding.rvApiIconsHorizontal;
        // items scale between 0.8 and 1.1
        ScaleTransformer transformer = new ScaleTransformer();
        transformer.minScale = 0.8f;
        transformer.pivotX = new PivotPoint(0, -1);
        transformer.pivotY = new PivotPoint(1, -1);
        // Gives a range of 0.3 on top of minScale, so the scale runs from 0.8 up to 0.8 + 0.3 =
        // 1.1.
        transformer.maxMinDiff = 1.1f - 0.8f;
        horizontalList.setItemTransformer(transformer);

        // An empty list gets no scroll call, but the carousel is still shown below.
        if (apiIcons.size() > 0) {
            // scroll to the clicked APP postion
            binding.rvApiIconsHorizontal.scrollToPosition(i);
        }
        showOrHideApiIconsScrollableList(true);
    }

    /**
     * Inflates the layout and looks up each required view in turn, keeping the ID being searched
     * in i. If every view is found, it builds the binding, runs the init steps and returns the
     * root. If any lookup returns null, control falls through to the throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = this.getLayoutInflater().inflate(R.layout.fragment_icons, null, false);
        int i = R.id.f_change_default_launcher;
        LinearLayout home = (LinearLayout) ViewFinder.find(i, v);

        if (home != null) {
            i = R.id.iv_more_less;
            ImageView iMoreOrLess = (ImageView) ViewFinder.find(i, v);
            if (iMoreOrLess != null) {
                i = R.id.ll_add_icon;
                LinearLayoutCompat addIcon = (LinearLayoutCompat) ViewFinder.find(i, v);
                if (addIcon != null) {
                    i = R.id.ll_api_icon_pack;
                    LinearLayoutCompat apiPack = (LinearLayoutCompat) ViewFinder.find(i, v);
                    if (apiPack != null) {
                        i = R.id.ll_installed_icon_pack;
                        LinearLayoutCompat icons = (LinearLayoutCompat) ViewFinder.find(i, v);
                        if (icons != null) {
                            i = R.id.ll_launcher;
                            LinearLayoutCompat launcher = (LinearLayoutCompat) ViewFinder.find(i, v);
                            if (launcher != null) {
                                i = R.id.ll_main_data;
                                LinearLayoutCompat nested = (LinearLayoutCompat) ViewFinder.find(i, v);
                                if (nested != null) {
                                    i = R.id.progress;
                                    SpinKitView pro = (SpinKitView) ViewFinder.find(i, v);
                                    if (pro != null) {
                                        i = R.id.progress_installed_icons;
                                        SpinKitView proInstalledIcons = (SpinKitView) ViewFinder.find(i, v);
                                        if (proInstalledIcons != null) {
                                            i = R.id.rv_api_icons;
                                            RecyclerView rvApiIcons = (RecyclerView) ViewFinder.find(i, v);
                                            if (rvApiIcons != null) {
                                                i = R.id.rv_api_icons_horizontal;
                                                DiscreteScrollView rvApiIconsHorizontal = (DiscreteScrollView) ViewFinder.find(i, v);
                                                if (rvApiIconsHorizontal != null) {
                                                    i = R.id.rv_installed_icons;
                                                    RecyclerView rvInstalledIcons = (RecyclerView) ViewFinder.find(i, v);
                                                    if (rvInstalledIcons != null) {
                                                        i = R.id.rv_launchers;
                                                        RecyclerView rvLaunchers = (RecyclerView) ViewFinder.find(i, v);
                                                        if (rvLaunchers != null) {
                                                            i = R.id.tv_change_default_launcher;
                                                            TextView homeTxt = (TextView) ViewFinder.find(i, v);
                                                            if (homeTxt != null) {
                                                                i = R.id.tv_change_default_launcher_title;
                                                                TextView title = (TextView) ViewFinder.find(i, v);
                                                                if (title != null) {
                                                                    i = R.id.tv_launchers_title;
                                                                    TextView tvLaunchersTitle = (TextView) ViewFinder.find(i, v);
                                                                    if (tvLaunchersTitle != null) {
                                                                        // The binding is the single holder of every view
                                                                        // reference used by the rest of the fragment.
                                                                        binding = new IconPacksBinding((NestedScrollView) v, home, iMoreOrLess, addIcon, apiPack, icons, launcher, nested, pro, proInstalledIcons, rvApiIcons, rvApiIconsHorizontal, rvInstalledIcons, rvLaunchers, homeTxt, title, tvLaunchersTitle);

                                                                        // Must exist before the receivers and background
                                                                        // scans that read and refill it.
                                                                        iconPacksList = new ArrayList<>();

                                                                        initReceivers();
                                                                        initView();
                                                                        // The presenter must exist before
                                                                        // initIconPacksAdapter, whose loadFirstPage calls it
                                                                        // immediately.
                                                                        initPresenter();
                                                                        initIconPacksAdapter();
                                                                        initLaunchersAdapter();
                                                                        initListeners();
                                                                        return (NestedScrollView) v;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. i still holds that view's ID; for example, a
        // missing rv_launchers produces a message naming the rv_launchers resource.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
    }

    /**
     * Picks one of three layouts. When a launcher is installed and the current one is from the API
     * list, the pack sections are shown and the prompt hidden. When one is installed but not
     * current, the sections are hidden and a prompt opens home settings. When none is installed,
     * everything is hidden, prompt included. The title row is clickable only in the first case.
     */
    private void changeHomeUiDependOnLauncherExists(Boolean isInstalled) {
        // getString and getActivity need an attached fragment, so a detached fragment returns
        // before touching the UI.
        if (!isAdded() || getActivity() == null) return;
        Boolean isDefaultLauncherFromApi = IconHelper.isCurrentLauncherIsFromApi(getActivity(), launchersAdapter.getList());
        if (isInstalled) {
            if (isDefaultLauncherFromApi) {
                binding.ivMoreLess.setVisibility(View.VISIBLE);
                binding.llApiIconPack.setVisibility(View.VISIBLE);
                binding.llInstalledIconPack.setVisibility(View.VISIBLE);
                binding.fChangeDefaultLauncher.setVisibility(View.GONE);
                binding.llLauncher.setBackgroundResource(R.drawable.bg_launcher);
                binding.tvLaunchersTitle.setText(getString(R.string.launchers));
            } else {
                binding.ivMoreLess.setVisibility(View.GONE);
                binding.llApiIconPack.setVisibility(View.GONE);
                binding.llInstalledIconPack.setVisibility(View.GONE);
                binding.llLauncher.setBackgroundResource(0);
                binding.tvLaunchersTitle.setText(getString(R.string.must_have_launcher));
                binding.fChangeDefaultLauncher.setVisibility(View.VISIBLE);

                binding.tvChangeDefaultLauncher.setOnClickListener((l) -> {
                    launchAppChooser();
                });
            }
        } else {
            binding.ivMoreLess.setVisibility(View.GONE);
            binding.llApiIconPack.setVisibility(View.GONE);
            binding.llInstalledIconPack.setVisibility(View.GONE);
            binding.fChangeDefaultLauncher.setVisibility(View.GONE);
            binding.llLauncher.setBackgroundResource(0);
            binding.tvLaunchersTitle.setText(getString(R.string.must_have_launcher));
        }
        AppUtils.checkIfThereIsMoreThanTwoLaunchersInstalled(getActivity(), launchersAdapter.getList());

        // Uses the same two flags as the main branch, so the clickable title appears only in the
        // installed-and-current case.
        if (isDefaultLauncherFromApi && isInstalled) {
            binding.tvChangeDefaultLauncherTitle.setOnClickListener((l) -> {
                launchAppChooser();
            });
            binding.tvChangeDefaultLauncherTitle.setVisibility(View.VISIBLE);
        } else {
            binding.tvChangeDefaultLauncherTitle.setVisibility(View.GONE);

        }
    }

    /**
     * Static entry point that reaches the private carousel setup with the fragment passed in
     * explicitly.
     */
    public static void showApiIconPacks(IconPacksFragment iconPacksFragment, ArrayList<ApiIcon> apiIconPacks, int i) {
        iconPacksFragment.showAndInitApiHorizontalAdapter(apiIconPacks, i);
    }

    /**
     * Static entry point to the grid adapter. It needs iconPacksAdapter, which exists only after
     * onCreateView.
     */
    public static void addLoadingFooter(IconPacksFragment iconPacksFragment) {
        iconPacksFragment.iconPacksAdapter.addLoadingFooter();
    }

    /**
     * Collects the package ID of every icon currently in the grid and scans for installed apps
     * against them. Because it runs after each page, the list grows as more pages load.
     */
    private void getApiIconPackageNamesAndReloadInstalledIcons() {

        ArrayList<String> list = new ArrayList<>();
        for (ApiIcon icon : iconPacksAdapter.getList()) {
            list.add(icon.getPackageId());
        }

        loadApp(true, list);
    }

    /**
     * Supplies the shared empty extras instance, so no creation extras are passed to view models
     * built for this fragment.
     */
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Every page request, first or later, goes through this single call to the presenter.
     */
    private void getData(int page) {
        presenter.getIconsAndLaunchers(page);
    }

    /**
     * Listens on the local broadcast manager for PROGRESS_UPDATE. Returns without registering when
     * the fragment has no activity.
     */
    private void initDownloadReceiver() {
        if (getActivity() == null) return;
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent receivedIntent) {
                if (receivedIntent.getAction().equals(PROGRESS_UPDATE)) {
                    boolean downloaded = receivedIntent.getBooleanExtra("downloadComplete", false);
                    String path = receivedIntent.getStringExtra("filePath");
                }

            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(downloadReceiver, new IntentFilter(PROGRESS_UPDATE));

    }

    /**
     * Created empty here; setLaunchersData fills it when the presenter responds.
     */
    private void initLaunchersAdapter() {
        launchersAdapter = new LauncherIconAdapter(getActivity());
        binding.rvLaunchers.setAdapter(launchersAdapter);
    }

    private void initListeners() {
        binding.ivMoreLess.setOnClickListener((l) -> {
            onShowOrHideLaunchers();
        });
    }

    /**
     * Exposes fragment state to the scroll listener through these overrides. loadMoreItems marks a
     * load in progress and advances the page before handing off to loadNextPage.
     */
    private void initPaginationListener() {
        PaginationScrollListener mPaginationScrollListener = new PaginationScrollListener(mLayoutManager) {
            @Override
            public void loadMoreItems() {
                isLoading = true;
                // The page is incremented before loadNextPage compares it with TOTAL_PAGES.
                currentPage += 1;
                loadNextPage();
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public void setEnabled(boolean enabled) {

            }
        };
        binding.rvApiIcons.addOnScrollListener(mPaginationScrollListener);

    }

    private void initPresenter() {
        presenter = new IconPacksPresenter(getActivity(), this);
    }

    private void initView() {

    }

    private boolean isMyLauncherDefault() {
        final PackageManager packageManager = getContext().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        String currentHomePackage = resolveInfo.activityInfo.packageName;
        return currentHomePackage.equals(getContext().getPackageName());
    }

    /**
     * Returns without doing anything when the fragment is detached.
     */
    private void launchAppChooser() {
        if (getContext() == null) return;
        resetPreferredLauncherAndOpenChooser(getContext());
    }

    /**
     * Example with TOTAL_PAGES = 3: at currentPage 2 it posts the footer runnable and requests
     * page 2. At currentPage 4 it sets isLastPage and sends no request. isLastPage then stays true
     * until loadFirstPage resets it.
     */
    private void loadNextPage() {
        if (currentPage <= TOTAL_PAGES) {
            // Posting defers the runnable until after the current scroll callback, since
            // RecyclerView rejects adapter changes made during one.
            binding.rvApiIcons.post(new LoadingFooterRunnable(1, this));
        } else isLastPage = true;

        if (!isLastPage) {
            getData(currentPage);
        }
    }

    /**
     * Resets paging state. Because currentPage is 1, setDataInAdapter clears the grid before
     * adding the response.
     */
    @Override
    public void loadFirstPage() {
        currentPage = 1;
        isLastPage = false;
        getData(currentPage);
    }

    /**
     * Attaches an empty Bundle, so getArguments returns non-null for fragments made here.
     */
    public static IconPacksFragment newInstance() {
        Bundle args = new Bundle();
        IconPacksFragment fragment = new IconPacksFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Updates the arrow and the list visibility from the current state, then flips the flag.
     */
    private void onShowOrHideLaunchers() {
        if (isLaunchersOpened) {
            binding.ivMoreLess.setImageResource(R.drawable.ic_arrow_drop_down);
            binding.rvLaunchers.setVisibility(View.GONE);

        } else {

            binding.ivMoreLess.setImageResource(R.drawable.ic_arrow_drop_down_up);
            binding.rvLaunchers.setVisibility(View.VISIBLE);
        }
        isLaunchersOpened = !isLaunchersOpened;
    }


    /**
     * requireActivity throws when detached, so this must run while the fragment is attached, as it
     * is during onCreateView.
     */
    private void registerService() {
        Intent alarmIntent = new Intent(requireActivity().getApplicationContext(), InstallNotificationService.class);
        getActivity().startService(alarmIntent);
    }


    /**
     * The carousel and the main content are mutually exclusive; exactly one of them is visible
     * after each call.
     */
    private void showOrHideApiIconsScrollableList(Boolean show) {
        if (show) {
            binding.rvApiIconsHorizontal.setVisibility(View.VISIBLE);
            binding.llMainData.setVisibility(View.GONE);
        } else {
            binding.rvApiIconsHorizontal.setVisibility(View.GONE);
            binding.llMainData.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public void hideProgress() {
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receivers registered with this view go with it, so a new view does not add another set.
        getContext().unregisterReceiver(packageReceiver);
        getContext().unregisterReceiver(mMessageReceiver);
        getContext().unregisterReceiver(updateReceiver);
        // The download receiver was registered through LocalBroadcastManager, so it has to be
        // removed there. The single unregisterReceiver call for packageReceiver above drops both
        // of its filter registrations.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(downloadReceiver);
    }

    /**
     * Returns true and closes the carousel when it is open. Otherwise it returns false so the host
     * handles the press.
     */
    @Override
    public boolean onBackPressed() {
        if (binding.rvApiIconsHorizontal.getVisibility() == View.VISIBLE) {
            showOrHideApiIconsScrollableList(false);
            return true;
        } else return false;
    }

    /**
     * On every resume after the first, it rescans installed packs and recomputes the launcher
     * section, which picks up changes made while away, such as in home settings.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!isFirstTime) {
            getApiIconPackageNamesAndReloadInstalledIcons();

            if (getActivity() != null) {
                Boolean launcherInstalled = AppUtils.checkIfThereIsInstalledLauncher(getActivity(), launchersAdapter.getList());
                changeHomeUiDependOnLauncherExists(launcherInstalled);
            }
        } else {
            isFirstTime = false;

        }
    }

    /**
     * Opens the system Home settings screen for a result. The result reaches onActivityResult,
     * which only passes it to the superclass.
     */
    public void resetPreferredLauncherAndOpenChooser(Context context) {
        int REQUEST_OPEN_DEFAULT_LAUNCHERS = 1222;

        Intent intent = new Intent(android.provider.Settings.ACTION_HOME_SETTINGS, null);
        startActivityForResult(intent, REQUEST_OPEN_DEFAULT_LAUNCHERS);

    }

    /**
     * Records the page count, ends loading and drops the grid's last entry if there is one, then
     * clears everything for page 1 and appends. Example: a grid holding 21 entries that receives
     * 10 icons for page 2 ends with 21 - 1 + 10 = 30.
     */
    @Override
    public void setDataInAdapter(int total_pages, ArrayList<ApiIcon> icons) {
        binding.rvApiIcons.setVisibility(View.VISIBLE);
        TOTAL_PAGES = total_pages;
        isLoading = false;
        if (iconPacksAdapter.getItemCount() > 0) {
            iconPacksAdapter.remove(iconPacksAdapter.getItemCount() - 1);
        }

        if (currentPage == 1) {
            iconPacksAdapter.removeAll();
        }
        iconPacksAdapter.addItem(icons);

        // Rescans installed packs after every page, so the installed list covers the newly added
        // package IDs.
        getApiIconPackageNamesAndReloadInstalledIcons();

    }

    /**
     * Exceptions from addItem are swallowed, so the launcher section still updates even if adding
     * the items fails.
     */
    @Override
    public void setLaunchersData(ArrayList<LauncherIcon> launchers, Boolean isInstalled) {
        try {
            launchersAdapter.addItem(launchers);

        } catch (Exception ignored) {
        }

        changeHomeUiDependOnLauncherExists(isInstalled);
    }

    @Override
    public void showProgress() {
        binding.progress.setVisibility(View.VISIBLE);
    }


    /**
     * Updates the launcher, grid and installed adapters, plus the carousel adapter once it exists,
     * then recomputes the launcher section. Nothing happens until the first installed-app scan has
     * set canUpdateAdapter, because installedIconPacksAdapter is null before then.
     */
    public void updateAllAdaptersAfterInstallOrUninstall(String pkgName, boolean isInstall) {
        if (canUpdateAdapter) {
            launchersAdapter.updateItem(pkgName, isInstall);
            iconPacksAdapter.updateItem(pkgName, isInstall);
            installedIconPacksAdapter.updateItem(pkgName, isInstall);
            // The carousel adapter is created only when the carousel is first opened, so it is
            // checked separately.
            if (apiIconPacksHorizontalAdapter != null)
                apiIconPacksHorizontalAdapter.updateItem(pkgName, isInstall);


            changeHomeUiDependOnLauncherExists(AppUtils.checkIfThereIsInstalledLauncher(getActivity(), launchersAdapter.getList()));
        }
    }
}
