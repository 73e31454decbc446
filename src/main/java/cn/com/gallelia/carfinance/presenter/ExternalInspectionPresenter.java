package cn.com.gallelia.carfinance.presenter;

import android.support.v4.app.Fragment;

import cn.com.gallelia.carfinance.app.AppConstants;
import cn.com.gallelia.carfinance.module.ConfigBean;
import cn.com.gallelia.carfinance.module.ExternalInspectionBean;
import cn.com.gallelia.carfinance.module.ValidateMugBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.ui.fragments.PhotoFragment;
import cn.com.gallelia.carfinance.view.ExternalInspectionView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExternalInspectionPresenter extends BasePresenter<ExternalInspectionView>
{
	public ExternalInspectionPresenter(ExternalInspectionView view)
	{
		super(view);
	}

	public void uploadExternalInspection(final List<Fragment> fragments, final ArrayList<ConfigBean.InteriorDefect> interior, final ExternalInspectionBean result)
	{
		view.showLoading();

		// The work runs on the scheduler given to the first call after create, and the view is
		// notified on the Android main thread. showLoading above has already run on the
		// caller's thread.
		Observable.create(new Observable.OnSubscribe<ExternalInspectionBean>()
		{
			@Override
			public void call(Subscriber<? super ExternalInspectionBean> subscriber)
			{
				List<ExternalInspectionBean.EexternalInspection> inspections = new ArrayList<>();
				try
				{
					for (int i = 0; i < fragments.size(); i++)
					{
						PhotoFragment fragment = (PhotoFragment) fragments.get(i);
						LogUtils.e("解析第" + i + "组数据");
						ExternalInspectionBean.EexternalInspection inspection = new ExternalInspectionBean.EexternalInspection();
						// 下面为图片处理
						final String[] savedUrl = new String[]{""};
						// The callback must be installed before save() so the save result lands
						// in savedUrl.
						fragment.setListener(new PhotoFragment.PhotoCallback()
						{
							@Override
							public void onSaved(String url)
							{
								LogUtils.e("图片解析：onSaved=" + url);
								savedUrl[0] = url;
							}

							@Override
							public void onFailed()
							{
								LogUtils.e("图片解析：onErr");
								savedUrl[0] = "-1";
							}
						});

						Set<String> defectTypes = fragment.getLabelSet();
						String defectType = "";
						// Labels become codes joined by commas. Two labels give ",A,B", trimmed to
						// "A,B". An empty list leaves "".
						for (String type : defectTypes)
						{
							defectType += "," + AppConstants.DamageType.getCodeByLabel(type);
						}
						if (defectType.length() > 1)
						{
							defectType = defectType.substring(1);
						}
						inspection.setDefectType(defectType);
						LogUtils.e("defectType", inspection.getDefectType());

						// 图片添加
						final List<ValidateMugBean> mugs = fragment.getMugDatas();

						// Fewer than three photos (tag 0 marks the placeholder cell, not a photo)
						// stops the whole upload with an error naming that face. Later fragments
						// are not examined.
						int photos = 0;
						for (ValidateMugBean mug : mugs)
						{
							if (mug.tag != 0)
							{
								photos++;
							}
						}
						if (photos < 3)
						{
							String face = (i == 0) ? "车前" : (i == 1 ? "车后" : (i == 2 ? "车顶" : (i == 3 ? "车左" : "车右")));
							subscriber.onError(new Exception(String.format("%1$s拍照存档不能少于3张", face)));
							return;
						}

						String defectImgThree = "";
						for (int j = 0; j < mugs.size(); j++)
						{
							ValidateMugBean mug = mugs.get(j);
							// The first photo with tag 0 ends the scan, and any photos after it
							// are ignored even if tagged.
							if (mug.tag == 0)
							{
								break;
							}
							else
							{
								// Photo 0 goes to DefectImgOne and photo 1 to DefectImgTwo. Photos
								// 2 and above are joined with commas into DefectImgThree, for
								// example ",u3,u4" becomes "u3,u4".
								switch (j)
								{
									case 0:
										inspection.setDefectImgOne(mug.imgUrl);
										break;
									case 1:
										inspection.setDefectImgTwo(mug.imgUrl);
										break;
									default:
										defectImgThree += "," + mug.imgUrl;
										break;
								}
							}
						}

						if (defectImgThree.length() > 1)
						{
							defectImgThree = defectImgThree.substring(1);
						}
						inspection.setDefectImgThree(defectImgThree);
						inspection.setDefectLocationName((i + 1) + "");

						// Waiting starts only after save(). The timestamp taken next bounds the
						// wait to 5000 ms.
						fragment.save();
						long ts = System.currentTimeMillis();
						// wait until the fragment reports the saved image, an error or 5 seconds have passed
						while (true)
						{
							// The loop polls savedUrl every 10 ms until the callback (on the main thread)
							// answers; without the pause the compiled loop may never see the write.
							// Both "-1" and the timeout end the whole upload, not just this fragment.
							Thread.sleep(10);
							if (EmptyUtils.isNotEmpty(savedUrl[0]) && !"-1".equals(savedUrl[0]))
							{
								LogUtils.e("success pos：" + i);
								inspection.setDefectLocationImg(savedUrl[0]);
								inspections.add(inspection);
								break;
							}
							else if ("-1".equals(savedUrl[0]) || (System.currentTimeMillis() - ts) > 5000)
							{
								subscriber.onError(new Exception("图片解析异常"));
								LogUtils.e("图片解析异常");
								return;
							}
						}
					}
					// The result is emitted only when every fragment produced an entry. Entries
					// are in fragment order.
					result.setExternalInspection(inspections);
					subscriber.onNext(result);

				}
				catch (Exception e)
				{
					LogUtils.e("图片解析异常：" + e.getMessage());
					subscriber.onError(e);
				}
				finally
				{
					// This runs after onError as well, so a failed upload calls hideLoading
					// from both onError and onCompleted.
					subscriber.onCompleted();
				}
			}

		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ExternalInspectionBean>()
		{
			@Override
			public void onCompleted()
			{
				view.hideLoading();
			}

			@Override
			public void onError(Throwable throwable)
			{
				// The failure text shown is the exception message, either the face-specific text
				// or the image error text.
				view.onFailure(throwable.getMessage());
				view.hideLoading();
			}

			@Override
			public void onNext(ExternalInspectionBean externalInspectionBean)
			{
				view.showInspection(externalInspectionBean);
			}
		});
	}
}
