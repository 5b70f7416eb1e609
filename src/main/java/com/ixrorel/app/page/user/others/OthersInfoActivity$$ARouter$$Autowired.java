/*
 * Copies the "userId" string extra from the activity's launch intent into
 * OthersInfoActivity.userId when ARouter injects the activity.
 */
package com.ixrorel.app.page.user.others;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OthersInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OthersInfoActivity substitute = (OthersInfoActivity)target;
    // Without extras, or without that key, the field keeps its prior value, so a missing id stays
    // null.
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("userId", substitute.userId);
  }
}
