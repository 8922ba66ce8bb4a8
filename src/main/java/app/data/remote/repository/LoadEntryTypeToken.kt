package app.data.remote.repository

import app.model.message.ApiResponse
import ooO0OoO.OOo.ooO0OoO.ooO0OoO.oOoo0O00

class LoadEntryTypeToken : oOoo0O00<ApiResponse<app.config2.DelayConfig>>()
