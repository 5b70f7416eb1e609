/*
 * Copies the "userId" string extra from the FollowersActivity launch intent into the activity's
 * userId field when ARouter injects it. If the intent has no extras bundle or no such key, the
 * field keeps its current value.
 */
package com.ixrorel.app.page.user.followers;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FollowersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowersActivity substitute = (FollowersActivity)target;
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("userId", substitute.userId);
  }
}
