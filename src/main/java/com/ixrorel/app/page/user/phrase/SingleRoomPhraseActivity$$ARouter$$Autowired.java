/*
 * Copies the "roomId" string extra from the launching intent into a SingleRoomPhraseActivity's
 * roomId field when inject is called.
 */
package com.ixrorel.app.page.user.phrase;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SingleRoomPhraseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SingleRoomPhraseActivity substitute = (SingleRoomPhraseActivity)target;
    // With no extras or no "roomId" key, the field keeps its current value.
    substitute.roomId = substitute.getIntent().getExtras() == null ? substitute.roomId : substitute.getIntent().getExtras().getString("roomId", substitute.roomId);
  }
}
