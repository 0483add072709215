/*
 * Renders a shared whiteboard on a TextureView. Local touches build strokes on the canvas and are
 * sent as step transactions whose coordinates are divided by the view size. Other users'
 * transactions arrive through onTransaction and are drawn on a playback channel kept per sender.
 * Finished strokes of all channels collect in one ordered list, and each redraw clears the
 * surface, draws the optional background bitmap, then replays that list. userDataMap keeps each
 * user's raw transactions so undo can trim them and sync requests can resend them. Touches do
 * nothing until init(...) creates the paint channel, and end() unregisters the view and drops the
 * session cache.
 */
package com.lanvavel.student.klass.room.iwb.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;

import com.zalnerio.common.UserCache;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.log.LogUtil;
import com.lanvavel.student.klass.room.iwb.doodle.action.Action;
import com.lanvavel.student.klass.room.iwb.doodle.action.MyEraser;
import com.lanvavel.student.klass.room.iwb.doodle.action.MyFillCircle;
import com.lanvavel.student.klass.room.iwb.doodle.action.MyPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DoodleView extends TextureView implements TextureView.SurfaceTextureListener,  TransactionObserver {

  private Context mContext; //上下文
  private String sessionId; // id

  /**
   * 回放通道表 userId -- playbackChannel
   */
  private Map<String, DoodleChannel> playbackChannelMap = new HashMap<>();
  private TransactionManager transactionManager;
  /**
   * Local drawing channel. It stays null in PLAYBACK mode, which turns every touch handler into a
   * no-op.
   */
  private DoodleChannel paintChannel;
  /**
   * One channel shared by all remote senders, so at most one laser dot exists at a time.
   */
  private DoodleChannel laserChannel;
  /**
   * Finished strokes of every channel in completion order. drawHistoryActions replays them in this
   * order, so later strokes paint over earlier ones, and undo removes entries by identity.
   */
  private ArrayList<Action> allActions = new ArrayList<>();

  private int bgColor = 0x00000000; //背景色，默认透明
  private int paintColor = Color.BLACK; //画笔颜色    系统默认颜色
  private int paintSize; //画笔尺寸

  /**
   * Once the surface reports its size, xZoom and yZoom hold the view width and height in pixels.
   * Outgoing coordinates are divided by them and incoming ones multiplied: x=250 on a 1000 px wide
   * view is sent as 0.25 and drawn at 200 on an 800 px wide one.
   */
  private float xZoom = ScreenUtil.screenWidth; //x轴缩放比例
  private float yZoom = 1; //y轴缩放比例
  private float paintOffsetY = 0;
  private float paintOffsetX = 0;
  /**
   * Last accepted touch point. isNewPoint compares against it, and the END transaction is sent
   * with it rather than with the lift position.
   */
  private float lastX = 0, lastY = 0;// 缓存点坐标

  private boolean isSurfaceViewCreated;
  private int paintType;
  /**
   * Per-user transaction record with normalized coordinates, keyed by account. saveUserData
   * maintains it and sendSyncData resends every entry.
   */
  private ConcurrentHashMap<String,List<Transaction>> userDataMap;

  public enum Mode {PAINT, PLAYBACK, BOTH}

  private boolean enableView = true;
  private CustomEventListener customEventListener;

  /**
   * Receives every incoming transaction flagged as a flip event before the transaction is filtered
   * for drawing.
   */
  public interface CustomEventListener {
    void onCustomEventListener(Transaction t);
  }

  public DoodleView(Context context) {
    super(context);
    userDataMap = new ConcurrentHashMap<>();
    this.mContext = context;
    init();
  }

  public DoodleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    userDataMap = new ConcurrentHashMap<>();
    this.mContext = context;
    init();
  }

  public DoodleView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    userDataMap = new ConcurrentHashMap<>();
    this.mContext = context;
    init();
  }

  private void init() {
    setFocusable(true);
  }

  /**
   * paintChannel exists only in PAINT or BOTH mode, and remote transactions arrive
   * only in PLAYBACK or BOTH mode.
   */
  public void init(String sessionId, String account, Mode mode, int bgColor, int paintColor, CustomEventListener customEventListener) {
    // Marks the view as initialized in the shared center; end() resets the flag.
    TransactionCenter.getInstance().setDoodleViewInited(true);
    this.sessionId = sessionId;
    this.customEventListener = customEventListener;

    transactionManager = new TransactionManager(sessionId, account);

    // The laser channel is created in every mode with size 10, and each laser dot takes that size.
    laserChannel = new DoodleChannel();
    laserChannel.setSize(10);
    if (mode == Mode.PAINT || mode == Mode.BOTH) {
      paintChannel = new DoodleChannel();
    }
    if (mode == Mode.PLAYBACK || mode == Mode.BOTH) {
      transactionManager.registerTransactionObserver(this);
    }
    this.bgColor = bgColor;
    this.paintColor = paintColor;
    if (paintChannel != null) {
      paintChannel.setColor(paintColor);
    }
    // Starts the session from an empty record and blank channels.
    clearAll();
    setOpaque(false); //设置透明
  }

  /**
   * 延迟50ms后重绘历史笔画
   */
  public void onResume() {
    // lockCanvas returns null while no surface exists, so a resume before the surface is ready
    // draws nothing.
    new Handler(mContext.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        Canvas canvas = lockCanvas();
        if (canvas == null) {
          return;
        }
        drawHistoryActions(canvas);
        unlockCanvasAndPost(canvas);
      }
    }, 50);
  }

  /**
   * Drops this session's cached sync data and resets the local pen to the colour given to init.
   */
  private void clearSyncData() {
    TransactionCenter.getInstance().getSyncCache().remove(sessionId);
    paintChannel.paintColor = paintColor;
  }

  /**
   * 结束时调用，释放资源
   */
  public void end() {
    if (transactionManager != null) {
      transactionManager.end();
      // Passing null unregisters the view, so no further remote transactions reach it.
      transactionManager.registerTransactionObserver(null);
    }

    Map<String, Map<String, List<Transaction>>> cache = TransactionCenter.getInstance().getSyncCache();
    if (cache != null) {
      cache.remove(sessionId);
    }
    TransactionCenter.getInstance().setDoodleViewInited(false);
  }

  public void setPaintOffset(float x, float y) {
    this.paintOffsetY = 0;
    this.paintOffsetX = 0;
  }

  //设置宽高 用于播放时坐标转换
public void setWidthHeight(int width,int height){
    xZoom = width;
    yZoom = height;
}

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    // The surface size becomes the normalization base, and the background colour is painted once.
    isSurfaceViewCreated = true;
    xZoom = width;
    yZoom = height;
    onPaintBackground();
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    xZoom = width;
    yZoom = height;
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    isSurfaceViewCreated = false;
    return false;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {

  }

  public void setPaintColor(int paintColor) {
    // Input is RGB; alpha is forced to opaque (see convertRGBToARGB).
    paintChannel.setColor(convertRGBToARGB(paintColor));
  }

  public void setPlaybackColor(DoodleChannel playbackChannel, int paintColor) {
    playbackChannel.setColor(convertRGBToARGB(paintColor));
  }

  public void setPaintSize(int paintSize) {
    // Non-positive sizes are ignored, so the pen keeps its previous size.
    if (paintSize > 0) {
      paintChannel.paintSize = paintSize;
      this.paintSize = paintSize;
    }
  }

  public void setPaintType(int paintType) {
    paintChannel.setType(paintType);
    this.paintType = paintType;
  }

  public void setEraseType(int eraseSize) {
    paintChannel.setEraseType(bgColor, eraseSize);
  }

  public void setEnableView(boolean enable){
    // When disabled, onTouchEvent still consumes every event but draws and sends nothing.
    enableView = enable;
  }

  /**
   * Undoes the local user's last stroke. The revoke message is sent even when there was nothing to
   * undo; the result reports whether a stroke was removed and the canvas redrawn.
   */
  public boolean paintBack() {
    if (paintChannel == null) {
      return false;
    }
    boolean back = back(UserCache.getAccount(), true);
    transactionManager.sendRevokeTransaction();

    return back;
  }

  public void clear() {
    clearAll(); //清空所有画
  }

  public void sendSyncPrepare() {
    transactionManager.sendSyncPrepareTransaction();
  }


  @Override
  public boolean performClick() {
    return super.performClick();
  }

  /**
   * 事件分发
   * @param event
   * @return
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if(!enableView){
      return true;
    }
    // getAction is not masked, so multi-pointer actions fall to the default branch and are
    // ignored.
    int action = event.getAction();
    if (action == MotionEvent.ACTION_CANCEL) {
      return false;
    }
    float x = event.getX();
    float y = event.getY() ;
    float paintX = x - paintOffsetX;
    float paintY = y - paintOffsetY;
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        onPaintActionStart(paintX, paintY);
        //父view取消拦截
        getParent().requestDisallowInterceptTouchEvent(true);
        break;
      case MotionEvent.ACTION_MOVE:
        onPaintActionMove(paintX, paintY);
        break;
      case MotionEvent.ACTION_UP:
        // The stroke ends at lastX/lastY, the last point that passed isNewPoint, not at the lift
        // position.
        onPaintActionEnd(paintX, paintY);
        performClick();
        break;
      default:
        break;
    }
    return true;
  }

  /**
   * 绘制开始
   */
  private void onPaintActionStart(float x, float y) {
    if (paintChannel == null) {
      return;
    }
    // Step 1 marks a stroke start. The same normalized point is sent out and stored under the
    // local account so sync can replay it.
    onActionStart(x, y); //创建Action,并绘制在画布上
    //发送信号，并在本地保存
    transactionManager
        .sendStartTransaction(x / xZoom, y / yZoom, paintChannel.paintColor);
    saveUserData(UserCache.getAccount(), new Transaction((byte) 1,
        x / xZoom, y / yZoom, paintChannel.paintColor), false, false, false);
  }

  /**
   * 绘制中
   */
  private void onPaintActionMove(float x, float y) {
    if (paintChannel == null) {
      return;
    }
    if (!isNewPoint(x, y)) { //无需多次绘制重复点
      return;
    }
    onActionMove(x, y);
    // Step 2 is a move point, sent and recorded only when isNewPoint accepted it.
    transactionManager.sendMoveTransaction(x / xZoom, y / yZoom, paintChannel.paintColor);
    saveUserData(UserCache.getAccount(), new Transaction((byte) 2,
        x / xZoom, y / yZoom, paintChannel.paintColor), false, false, false);
  }

  /**
   * 抬笔结束
   * @param x 点坐标x
   * @param y 点坐标y
   */
  private void onPaintActionEnd(float x, float y) {
    if (paintChannel == null) {
      return;
    }
    onActionEnd(); //结束之后把要绘制的东西缓存到缓存表
    transactionManager
        .sendEndTransaction(lastX / xZoom, lastY / yZoom, paintChannel.paintColor);
    saveUserData(UserCache.getAccount(), new Transaction((byte) 3, lastX / xZoom, lastY /yZoom, paintChannel.paintColor), false, false, false);
  }

  /**
   * 这是对方触发过来的事件  都是从这走的
   * @param fromUserId
   * @param transactionList
   */
  @Override
  public void onTransaction(String fromUserId, List<Transaction> transactionList) {
    LogUtil.e("onTransaction     "+fromUserId+"         "+transactionList.size());
    List<Transaction> list = new ArrayList<>();
    for (Transaction transaction : transactionList) {
      // Flip events go to the listener. Unless their rgb matches the value checked next, they
      // still continue into the drawing list.
      if(transaction.isFlipWlc()){
        customEventListener.onCustomEventListener(transaction);
      }
      // Transactions with exactly this rgb value are dropped before drawing.
      if (transaction.getRgb() == 0xABAA3) {
        continue;
      }
      list.add(transaction);
    }
    // A playback channel is created on the first transaction from this sender.
    DoodleChannel playbackChannel = initPlaybackChannel(fromUserId);
    List<Transaction> localTransactionQueue = new ArrayList<>(list.size());
    for (Transaction transaction : list) {
      if (transaction == null) {
        continue;
      }
      // Paint steps are batched. Any other transaction first flushes the batch, so strokes and
      // control actions keep their arrival order.
      if (transaction.isPaint()) {
        localTransactionQueue.add(transaction);
      } else {//不是画就要打断之前的画
        onMultiTransactionsDraw(playbackChannel, fromUserId, localTransactionQueue);
        localTransactionQueue.clear();
        if (transaction.isRevoke()) {//撤销  退回到之前画面
          // Removes this sender's last finished stroke and trims its record.
          back(fromUserId, false);
        } else if (transaction.isClearSelf()) {//清除自己的画面
          // clear() empties every channel and the whole record, and then an ack is sent back.
          clear();
          transactionManager.sendClearAckTransaction();
        } else if (transaction.isClearAck()) {// 清空整个画面
          clearAll();
        } else if (transaction.isSyncRequest()) { //请求同步画面
          // Replies with every user's recorded transactions (see sendSyncData).
          sendSyncData(fromUserId);
        } else if (transaction.isSyncPrepare()) {// 请求同步准备
          clearAll();
          transactionManager.sendSyncPrepareAckTransaction();
        }
      }
    }
    if (localTransactionQueue.size() > 0) { //最后绘制
      //绘制所有
      onMultiTransactionsDraw(playbackChannel, fromUserId, localTransactionQueue);
      localTransactionQueue.clear();
    }
  }

  /**
   * Reuses one channel per sender. A new channel copies the current paint size and type, so later
   * changes reach only channels created afterwards.
   */
  private DoodleChannel initPlaybackChannel(String fromUserId) {
    DoodleChannel ch = null;
    if((ch = playbackChannelMap.get(fromUserId)) == null){
      ch = new DoodleChannel();
      ch.paintSize = paintSize;
      ch.setType(paintType);
      playbackChannelMap.put(fromUserId, ch);
    } else{
      ch = playbackChannelMap.get(fromUserId);
    }
    return ch;
  }

  /**
   * 绘制背景
   */
  private void onPaintBackground() {
    Canvas canvas = lockCanvas();
    if (canvas == null) {
      return;
    }
    // Fills the surface with bgColor once the surface exists.
    canvas.drawColor(bgColor); //绘制背景色
    unlockCanvasAndPost(canvas);
  }

  /**
   * 创建Action, 绘制在画布上
   */
  private void onActionStart(float x, float y) {
    DoodleChannel ch = paintChannel;
    if (ch == null) {
      return;
    }
    lastX = x;
    lastY = y;
    Canvas canvas = lockCanvas();

    // drawHistoryActions clears the canvas first, so each frame is rebuilt from history before the
    // live stroke is drawn on top.
    drawHistoryActions(canvas);

    //创建action
    if (ch.paintColor == Color.WHITE) { //橡皮
      ch.action = new MyEraser(x, y, ch.paintColor, ch.paintSize);
    } else {//画笔
      ch.action = new MyPath(x, y, ch.paintColor, ch.paintSize);
    }

    ch.action.onDraw(canvas);//绘制
    if (canvas != null) {
      unlockCanvasAndPost(canvas);//解锁canvas,并提交绘制
    }
  }

  private void onActionMove(float x, float y) {
    DoodleChannel ch = paintChannel;
    if (ch == null) {
      return;
    }
    Canvas canvas = lockCanvas();

    //还原之前的画面
    drawHistoryActions(canvas);

    // If no stroke is active, a start is issued at this move point, which also sends and records a
    // step 1.
    if (ch.action == null) {
      onPaintActionStart(x, y);
    }
    //绘制
    ch.action.onMove(x, y);
    if (canvas != null) {
      ch.action.onDraw(canvas);

      try {
        canvas.save();
        unlockCanvasAndPost(canvas);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void onActionEnd() {

    DoodleChannel ch = paintChannel;
    if (ch == null) {
      return;
    }
    if (ch.action == null) {
      return;
    }
    // The finished stroke joins both the channel's own list (used by undo) and the shared redraw
    // list.
    ch.actions.add(ch.action);
    allActions.add(ch.action);
    LogUtil.e("onTransaction   allactions:111     onActionEnd："+allActions.size());


    Canvas canvas = lockCanvas();

    drawHistoryActions(canvas);

    if (canvas != null) {
      unlockCanvasAndPost(canvas);
    }
    // Clearing the live action lets the next DOWN start a new stroke.
    ch.action = null;
  }
  /**
   * Replays recorded local transactions through the local drawing path. The pen switches to each
   * START's colour, and the original colour is restored afterwards.
   */
  private void onSyncMyTransactionsDraw(List<Transaction> syncMyTransactions) {

    CopyOnWriteArrayList<Transaction> list = new CopyOnWriteArrayList<>();
    list.addAll(syncMyTransactions);

    int oriColor = paintChannel.paintColor;

    Iterator<Transaction> it = list.iterator();
    while (it.hasNext()) {
      Transaction t = it.next();
      switch (t.getStep()) {
        case 1: //START
          paintChannel.paintColor = convertRGBToARGB(t.getRgb());
          // Stored coordinates are normalized, so they are scaled back by the current view size.
          onActionStart(t.getX() * xZoom, t.getY() * yZoom);
          break;
        case 2: //MOVE
          onActionMove(t.getX() * xZoom, t.getY() * yZoom);
          break;
        case 3: //END
          onActionEnd();
          break;
        default:
          break;
      }
    }
    paintChannel.paintColor = oriColor;
  }

  /**
   * Draws one sender's batch in two passes. The first pass handles laser steps, so only the last
   * laser state in the batch survives. Then history and that dot are redrawn, and the second pass
   * handles stroke steps.
   */
  private void onMultiTransactionsDraw(DoodleChannel ch, String fromUserId, List<Transaction> localTransactionQueue) {

    if (localTransactionQueue == null || localTransactionQueue.size() == 0) {
      return;
    }
    if (ch == null) {
      return;
    }
    // Without a surface the canvas is null: nothing is drawn, but the strokes are still kept in
    // history and in the sync records, and show at the next redraw.
    Canvas canvas = lockCanvas();

    Iterator<Transaction> it = localTransactionQueue.iterator();
    while (it.hasNext()) {
      final Transaction t = it.next();
      switch (t.getStep()) {
        case 12: //激光笔开始
          laserChannel.action = null;
          laserChannel.action = new MyFillCircle(t.getX() * xZoom, t.getY() * yZoom,
              Color.RED,
              laserChannel.paintSize, 10.0f);
          break;
        case 13: //激光笔结束
          laserChannel.action = null;
          break;
        default:
          break;
      }
    }
    drawHistoryActions(canvas);
    if (laserChannel.action != null) {
      laserChannel.action.onDraw(canvas);
    }
    it = localTransactionQueue.iterator();
    while (it.hasNext()) {
      Transaction t = it.next();
      switch (t.getStep()) {
        case 1: //START
          // A START while a stroke is still open commits the open stroke first, so it is kept even
          // when its END never arrived.
          if (ch.action != null) {
            ch.actions.add(ch.action);
            allActions.add(ch.action);
            LogUtil.e("onTransaction  allactions:222     START："+allActions.size());
          }
          // Each stroke step is recorded under the sender so undo and sync see it.
          saveUserData(fromUserId, t, false, false, false);
          setPlaybackColor(ch, t.getRgb());
          //创建action
          if (ch.paintColor == Color.WHITE) {
            ch.action = new MyEraser(t.getX() * xZoom, t.getY() * yZoom, ch.paintColor, ch.paintSize);
          } else {
            ch.action = new MyPath(t.getX() * xZoom, t.getY() * yZoom, ch.paintColor, ch.paintSize);
          }
          ch.action.onStart(canvas);
          ch.action.onDraw(canvas);
          break;
        case 2: //MOVE
          saveUserData(fromUserId, t, false, false, false);
          if (ch.action != null) {
            ch.action.onMove(t.getX() * xZoom, t.getY() * yZoom);
            ch.action.onDraw(canvas);
          }
          break;
        case 3: //END
          if (ch.action != null) {
            ch.actions.add(ch.action);
            allActions.add(ch.action);
            LogUtil.e("onTransaction  allactions:333     case Transaction.ActionStep.END："+allActions.size());
            // The history redraw clears the canvas, so the committed stroke is repainted from
            // allActions.
            drawHistoryActions(canvas);
            ch.action = null;
          }
          saveUserData(fromUserId, t, false, false, false);
          break;
        default:
          break;
      }
    }

    if (canvas != null) {
      unlockCanvasAndPost(canvas);
    }
  }

  /**
   * 保存用户画笔数据
   * @param fromUserId
   * @param t
   * @param isRevoke 是否撤回
   * @param isClear 是否清除
   * @param isReOpen 是否重开一块画布写
   */
  private void saveUserData(String fromUserId, Transaction t, boolean isRevoke, boolean isClear,  boolean isReOpen) {
    // Exactly one branch runs per call: revoke, clear-all, reopen or plain append. Exceptions are
    // caught and only printed.
    try{
    if (isRevoke) { //撤回 目前来说目前功能只有移除上一笔画
      if (fromUserId == null) {
        return;
      }
      List<Transaction> tempList = userDataMap.get(fromUserId);
      //将上一笔画全部删除
      while(tempList != null && tempList.size() > 0 && tempList.get(tempList.size() - 1).getStep() != 1) {
        tempList.remove(tempList.size() - 1);
      }
      //删除上一笔画的起始点
      if (tempList != null && tempList.size() > 0) {
        tempList.remove(tempList.size() - 1);
      }
      userDataMap.put(fromUserId, tempList);
    } else { //不撤回的情况
      if (isClear) { //全部清除
        // Clear wipes every user's record, not just the record of fromUserId.
        userDataMap.clear();
      } else {
        if (isReOpen) {
          if (fromUserId == null) {
            return;
          }
          List<Transaction> tempList = userDataMap.get(fromUserId);
          if (tempList != null) {
            for (Transaction temp : tempList) {
              // Only the first step-16 entry is removed before the new transaction is appended.
              if (temp.getStep() == 16) {
                tempList.remove(temp);
                break;
              }
            }
            tempList.add(t);
          } else {
            tempList = new ArrayList<>();
            tempList.add(t);
          }
          userDataMap.put(fromUserId, tempList);
        } else { //既未把所有笔画全部清除，也未重开一块画布写
          //将新拿到的笔画信息保存起来
          if (fromUserId == null) {
            return;
          }
          List<Transaction> tempList = userDataMap.get(fromUserId);
          if (tempList == null) {
            tempList = new ArrayList<>();
            tempList.add(t);
          } else {
            tempList.add(t);
          }
          userDataMap.put(fromUserId, tempList);
        }
      }
    }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 根据历史绘制点绘制点
   * @param canvas
   */
  private void drawHistoryActions(Canvas canvas) {
    if (canvas == null) {
      return;
    }
    // CLEAR mode resets every pixel to transparent regardless of the previous content.
    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    if (bitmap != null) {
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    float scaleHeight = 0;
    float scaleWidth = 0;
    float canvasScale;
    float bitmapScale;
      //保留两位小数
      canvasScale = Math.round(((float)canvas.getHeight()/(float)canvas.getWidth()) * 100.0f) / 100.0f;
      bitmapScale = Math.round(((float)h/(float)w) * 100.0f) / 100.0f;

    Matrix matrix = new Matrix();
    // A relatively taller bitmap is scaled uniformly to the canvas height and centered
    // horizontally. Canvas 1000x500 with bitmap 400x400 gives scale 1.25 and a 500x500 image
    // spanning x=250 to 750.
    if(bitmapScale > canvasScale){
      scaleHeight = ((float)canvas.getHeight() * 1.0f) / ((float)h * 1.0f);
      scaleWidth = scaleHeight;
     matrix.postScale(scaleWidth,scaleHeight);
    }else{
      // Otherwise width and height are scaled separately so the image fills the canvas. Canvas
      // 500x1000 with bitmap 400x400 gives factors 1.25 and 2.5.
      scaleWidth = ((float)canvas.getWidth() * 1.0f) / ((float)w * 1.0f);
      scaleHeight = ((float)canvas.getHeight() * 1.0f) / ((float)h * 1.0f);
      matrix.postScale(scaleWidth, scaleHeight); // 长和宽放大缩小的比例
    }

    Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

    Rect src = new Rect(0, 0, resizeBmp.getWidth(), resizeBmp.getHeight());
    // After separate scaling the image matches the canvas size, so either rectangle covers the
    // whole canvas; only the uniform case leaves side margins.
    if (canvasScale > bitmapScale) {
      Rect dest = new Rect(0, canvas.getHeight() / 2 - resizeBmp.getHeight()/2, canvas.getWidth(), canvas.getHeight() /2+ resizeBmp.getHeight() /2);
      canvas.drawBitmap(resizeBmp, src, dest, null);
    }else{
      Rect dest = new Rect(canvas.getWidth() / 2 - resizeBmp.getWidth()/2, 0, canvas.getWidth() /2 + resizeBmp.getWidth() /2, canvas.getHeight());
      canvas.drawBitmap(resizeBmp, src, dest, null);
    }
  }
    LogUtil.e("onTransaction  allactions:444     drawHistoryActions："+allActions.size());
    // Strokes are drawn after the bitmap, so they appear on top of it.
    if(allActions != null && allActions.size() > 0){
      for (int i = 0; i < allActions.size(); i++) {
        allActions.get(i).onDraw(canvas);//绘制
      }
    }

  }

  /**
   * 是否撤回上一笔画
   *
   * @return
   */
  private boolean back(String userId, boolean paintChannel) {
    DoodleChannel ch = this.paintChannel;
    if(!paintChannel)
      ch = playbackChannelMap.get(userId);
    if(ch == null)
      return false;
    if (ch.actions != null && ch.actions.size() > 0) {
      LogUtil.e("onTransaction  allactions:555     back："+allActions.size());
      allActions.remove(ch.actions.get(ch.actions.size() - 1));
      ch.actions.remove(ch.actions.size() - 1);
      saveUserData(userId, null, true, false, false);
      Canvas canvas = lockCanvas();//获取画布
      if (canvas == null) {
        return false;
      }
      drawHistoryActions(canvas);
      unlockCanvasAndPost(canvas);
      return true;
    }
    return false;
  }

  /**
   * Wipes the whole transaction record, then clears every playback channel and the local channel.
   */
  public void clearAll() {
    saveUserData(UserCache.getAccount(), null, false, true, false);
    Iterator<Map.Entry<String,DoodleChannel>> it = playbackChannelMap.entrySet().iterator();
    while(it.hasNext()) {
      clear(it.next().getValue(), false);
    }
    clear(paintChannel, true);
  }

  /**
   * When isPaintChannel is true the argument is replaced by paintChannel. Every call empties the
   * shared allActions list, so clearing any one channel blanks the strokes of all channels.
   */
  private void clear(DoodleChannel ch, boolean isPaintChannel) {
    if (isPaintChannel) {
      ch = paintChannel;
    }
    if (ch == null) {
      return;
    }
    if (ch.actions != null) {
      ch.actions.clear();
    }

    ch.action = null; //action = null
    LogUtil.e("onTransaction  allactions:6666     clear"+allActions.size());
    allActions.clear();
    Canvas canvas = lockCanvas(); //获取画布
    if (canvas == null) {
      return;
    }

    drawHistoryActions(canvas);
    unlockCanvasAndPost(canvas);
  }

  /**
   * 两个点在x、y方向的距离是否都小于等于0.1？  如果是  就不是一个新坐标了
   */
  private boolean isNewPoint(float x, float y) {
    // If both axes are within 0.1 px the point counts as a repeat. Only an accepted point updates
    // lastX/lastY.
    if (Math.abs(x - lastX) <= 0.1f && Math.abs(y - lastY) <= 0.1f) {
      return false;
    }
    lastX = x;
    lastY = y;
    return true;
  }

  /**
   * Sends one sync transaction per recorded user to the requester, including the local user's own
   * record.
   */
  public void sendSyncData(String fromUserId) {
    Set<String> keys = userDataMap.keySet();
    Iterator<String> it = keys.iterator();
    while(it.hasNext()) {
      String key = it.next();
      transactionManager.sendSyncTransaction(fromUserId,key, 1,userDataMap.get(key));
    }
  }
  private Bitmap bitmap;

  /**
   * Stores the background image for the next redraw without drawing now; setImageView also redraws
   * immediately.
   */
  public void setBitmap(Bitmap bitmap){
    this.bitmap = bitmap;
  }
  public void setImageView(Bitmap bitmap) {
    this.bitmap = bitmap;
    Canvas canvas = lockCanvas();
    if (canvas == null) {
      return;
    }
    drawHistoryActions(canvas);
    unlockCanvasAndPost(canvas);
  }

  //发送用户操作该放大物体事件
  public void sendFlipData(String toAccount, int x, int y, int index, float scale, boolean isShow) {
    // Skipped until init has created the transaction manager.
    if (transactionManager == null) {
      return;
    }
    transactionManager.sendFlipTransaction(toAccount, x, y, index,scale,isShow);
  }

  public void sendFlipScoreData(int x, int y) { //面板自己的操作
    if(transactionManager == null)
      return;
    // The view's y goes into the first coordinate slot and x into the second. The index 1 here,
    // like 0, 3, 4 and 5 in the methods below, selects the kind of flip event.
    transactionManager.sendFlipTransaction(UserCache.getLatestRoomKlassId(), y, x, 1,1.0f,true);
  }

  public void sendRefreshScoreData(int x, int y) { //更新用户面板信息
    if(transactionManager == null)
      return;
    transactionManager.sendFlipTransaction(UserCache.getLatestRoomKlassId(), y, x, 0,1.0f,true);
  }

  public void sendStudentVideoData(boolean isOpened) { //开启或关闭用户面板
    if(transactionManager == null)
      return;
    transactionManager.sendFlipTransaction(UserCache.getLatestRoomKlassId(), 0, 0, 4,1.0f,isOpened);

  }

  public void sendVideoOffsetData(float offset) { //视频拉伸
    if(transactionManager == null)
      return;
    transactionManager.sendFlipTransaction(UserCache.getLatestRoomKlassId(), 0, 0, 3,offset, true, 0.0, 0.0);
  }

  public void sendExposureData(double progress, double maxExposure) {
    if(transactionManager == null)
      return;
    transactionManager.sendFlipTransaction(UserCache.getLatestRoomKlassId(), 0, 0, 5,1.0f,true, progress, maxExposure);
  }

  /**
   * Keeps the low 24 bits and forces alpha to 0xFF, so 0x123456 and 0x80123456 both become
   * 0xFF123456.
   */
  public int convertRGBToARGB(int color) {
    int blue = (color >> 0) & 0xFF;
    int green = (color >> 8) & 0xFF;
    int red = (color >> 16) & 0xFF;
    int newBlue = blue;
    int newGreen = (green << 8);
    int newRed = (red << 16);
    int alpha = 0xFF000000;
    return alpha | newRed| newGreen | newBlue;
  }
}
