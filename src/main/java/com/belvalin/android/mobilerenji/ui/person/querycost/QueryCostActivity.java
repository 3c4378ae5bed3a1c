/*
 * Hosts QueryCostFragment on a screen registered with ARouter under /person/queryCost, so the
 * no-argument launch() can open it by that path.
 */
package com.belvalin.android.mobilerenji.ui.person.querycost;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.util.Logger;

@Route(path = "/person/queryCost")
public class QueryCostActivity extends BaseSwipeBackActivity {

  public static void launch() {
    ARouter.getInstance().build("/person/queryCost").navigation();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_query_cost2);
    Logger.info("QueryCostActivity");
    // The fragment is added only on first creation; after a recreation savedInstanceState is
    // non-null and this step is skipped.
    if (savedInstanceState == null) {
      showFragment(new QueryCostFragment());
    }
  }
}
