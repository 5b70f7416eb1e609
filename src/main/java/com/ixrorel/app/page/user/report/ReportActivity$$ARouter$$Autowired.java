/*
 * Copies the "userBean" parcelable extra from a ReportActivity's launching intent into its
 * userBean field, acting as ARouter's ISyringe injector for that activity.
 */
package com.ixrorel.app.page.user.report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.library.bean.UserBean;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    substitute.userBean = (UserBean) substitute.getIntent().getParcelableExtra("userBean");
  }
}
