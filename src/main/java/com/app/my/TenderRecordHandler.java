/*
 * Applies load results to MyTenderRecordListGaiAct on the handler's thread. One message's Bundle
 * may carry tender, record and money result lists, and each one present is handled in turn. The
 * first map of each list holds resultCode and errorCode. A resultCode of "1" sends the data to the
 * activity and refreshes an adapter. Failures show a message, start LoginGaiAct on the two token
 * error codes, or switch to the empty view. The progress dialog is dismissed first and the
 * pull-to-refresh view is completed last.
 */
package com.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.rd.tbjf.login.LoginGaiAct;
import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class TenderRecordHandler extends Handler{
	final MyTenderRecordListGaiAct activity;
	TenderRecordHandler(MyTenderRecordListGaiAct activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		Bundle data=msg.getData();
		// Each key is absent unless the sender filled it, so any mix of the three sections can run
		// for one message.
		ArrayList tenderResults = data.getParcelableArrayList(Constants.TENDER_RECORD_RESULT);
		ArrayList recordResults = data.getParcelableArrayList(Constants.RECORD_LIST_RESULT);
		ArrayList moneyResults = data.getParcelableArrayList(Constants.MONEY_RECORD_RESULT);
		if(activity.progressDialog != null && activity.progressDialog.isShowing()){
			activity.progressDialog.dismiss();
		}
		if(tenderResults != null){
			// The payload is the first element of the parcelable list, itself a list of maps;
			// get(0) is read before any check, so the sender must supply at least one map.
			List<Map<String,String>> list = (List<Map<String,String>>) tenderResults.get(0);
			Map<String, String> map = list.get(0);
			if(map.get("resultCode").equals("1")){
				// getData receives the whole list, status map included; the adapter is then
				// refreshed from projectList, but only while isProjectTab is set.
				activity.getData(list);

				if(activity.isProjectTab){
					activity.tenderAdapter.updateData(activity.projectList, activity.isProjectTab, activity.tabType);
				}					
			}else{
				String fail = map.get("errorCode");
				if(map.get("errorCode").equals("no_note")){
					// With no more data, existing rows stay visible and only a message is shown;
					// an empty projectList clears hasTenderItems instead.
					if (activity.projectList.size() == 0) {
						activity.hasTenderItems = false;
					}else{
						activity.showMessage("没有数据可获取");
					}
				}else if(fail.equals("TOKEN_NOT_EXIST")){
					activity.showMessage("身份证验证不存在,请重新登录");
					activity.startActivity(new Intent(activity,LoginGaiAct.class));
				}else if(fail.equals("TOKEN_EXPIRED")){
					activity.showMessage("身份证验证不存在,请重新登录");
					activity.startActivity(new Intent(activity,LoginGaiAct.class));
				}else{
					// Any other error code hides the content and shows the errorCode text itself
					// as the message.
					activity.contentView.setVisibility(View.GONE);
					activity.emptyView.setVisibility(View.VISIBLE);
					activity.showMessage(fail);	
				}	
				// hasTenderItems is recomputed from the adapter after every failure branch, so it
				// overrides the value set in the no_note case above.
				if(activity.tenderAdapter.getCount()>0){
					activity.hasTenderItems = true;
				}else{
					activity.hasTenderItems = false;
				}
				// In the tender section onLoadFinished runs only on failure; the success path does
				// not call it.
				activity.onLoadFinished();
			}

		}
		if(recordResults != null){
			List<Map<String,String>> list = (List<Map<String,String>>) recordResults.get(0);
			Map<String, String> map = list.get(0);
			if(map.get("resultCode").equals("1")){
				// Showing the content before getData clears an empty state left by an earlier
				// failed load.
				activity.contentView.setVisibility(View.VISIBLE);
				activity.emptyView.setVisibility(View.GONE);
				activity.getData(list);
				// tabType "1" selects repaidList; any other value selects pendingList.
				if(activity.tabType.equals("1")){
					activity.contentView.setVisibility(View.VISIBLE);
					activity.emptyView.setVisibility(View.GONE);
					activity.tenderAdapter.updateData(activity.repaidList, activity.isProjectTab, activity.tabType);					
				}else{
					activity.tenderAdapter.updateData(activity.pendingList, activity.isProjectTab, activity.tabType);									
				}	
			}else{
				String fail = map.get("errorCode");
				// For no_note, the list for the current tab decides: if it is empty, the empty
				// view replaces the content; if it still has rows, they stay and a message is
				// shown.
				if(TextUtils.equals(fail, "no_note")){
					if(activity.tabType.equals("1")){
						if (activity.repaidList.size() == 0) {
							activity.contentView.setVisibility(View.GONE);
							activity.emptyView.setVisibility(View.VISIBLE);
						}else{
							activity.showMessage("没有数据可获取");
						}
					}else{
						System.out.println();
						if (activity.pendingList.size() == 0) {
							activity.contentView.setVisibility(View.GONE);
							activity.emptyView.setVisibility(View.VISIBLE);
						}else{
							activity.showMessage("没有数据可获取");
						}
					}

				}else if(fail.equals("TOKEN_NOT_EXIST")){
					activity.showMessage("身份证验证不存在,请重新登录");
					activity.startActivity(new Intent(activity,LoginGaiAct.class));
				}else if(fail.equals("TOKEN_EXPIRED")){
					activity.showMessage("身份证验证不存在,请重新登录");
					activity.startActivity(new Intent(activity,LoginGaiAct.class));
				}else{
					activity.contentView.setVisibility(View.GONE);
					activity.emptyView.setVisibility(View.VISIBLE);
					activity.showMessage(fail);	
				}	
			}
		}
		// The money section feeds projectAdapter rather than tenderAdapter and tracks
		// hasProjectItems.
		if(moneyResults != null){
			List<Map<String, String>> list = (List<Map<String, String>>) moneyResults.get(0);
			Map<String, String> map = list.get(0);
			if(map.get("resultCode").equals("1")){
				activity.emptyView.setVisibility(View.GONE);
				// Without a projectAdapter the money result is dropped.
				if(activity.projectAdapter != null){
					// later pages are appended, the first page replaces the data
					if(activity.projectPage > 1){
						activity.projectAdapter.addItems(list);
					}else{
						activity.projectAdapter.setItems(list);			
					}	
					// The flag follows the adapter count after the add or set, so an empty first
					// page clears it.
					if(activity.projectAdapter.getCount()==0){
						activity.hasProjectItems = false;
					}else{
						activity.hasProjectItems = true;
					}	
				}								
			}else{
				String fail = map.get("errorCode");
				// This section matches errorCode "no" rather than "no_note" and never switches to
				// the empty view on failure.
				if(map.get("errorCode").equals("no")){
					activity.showMessage("没有数据可获取");
				}else if(fail.equals("TOKEN_NOT_EXIST")){
					activity.showMessage("身份证验证不存在,请重新登录");
					activity.startActivity(new Intent(activity,LoginGaiAct.class));
				}else if(fail.equals("TOKEN_EXPIRED")){
					activity.showMessage("身份证验证不存在,请重新登录");
					activity.startActivity(new Intent(activity,LoginGaiAct.class));
				}else{
					activity.showMessage(fail);	
				}	
			}
			// Unlike the tender section, onLoadFinished runs here after both success and failure.
			activity.onLoadFinished();			
		}
		// Reached even when none of the three keys was present, so the pull-to-refresh indicator
		// is stopped for every message that gets this far.
		activity.refreshView.onRefreshComplete();
		super.handleMessage(msg);
	}

}
