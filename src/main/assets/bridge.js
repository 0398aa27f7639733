// Page side of the app's JS bridge (native side: com.lambda.library.jsbridgex.bridge.BridgeWebViewX5).
// The page queues messages and signals the app with a yy:// URL; the app then runs
// WebViewJavascriptBridge._fetchQueue(), which hands the queue back as yy://return/_fetchQueue/<json>.
// The app calls the page through WebViewJavascriptBridge._handleMessageFromNative('<json>').
(function () {
  if (window.WebViewJavascriptBridge) return;

  var sendQueue = [];
  var messageHandlers = {};
  var responseCallbacks = {};
  var uniqueId = 1;

  // Each signal gets its own hidden iframe, so that two signals close together are both seen.
  function signal(url) {
    var frame = document.createElement('iframe');
    frame.style.display = 'none';
    frame.src = url;
    document.documentElement.appendChild(frame);
    setTimeout(function () { frame.parentNode.removeChild(frame); }, 1000);
  }

  function doSend(message, responseCallback) {
    if (responseCallback) {
      var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
      responseCallbacks[callbackId] = responseCallback;
      message.callbackId = callbackId;
    }
    sendQueue.push(message);
    signal('yy://__QUEUE_MESSAGE__/');
  }

  function fetchQueue() {
    var json = JSON.stringify(sendQueue);
    sendQueue = [];
    signal('yy://return/_fetchQueue/' + encodeURIComponent(json));
  }

  function handleMessageFromNative(messageJSON) {
    var message = JSON.parse(messageJSON);
    if (message.responseId) {
      var callback = responseCallbacks[message.responseId];
      delete responseCallbacks[message.responseId];
      if (callback) callback(message.responseData);
      return;
    }
    var responseCallback = function () {};
    if (message.callbackId) {
      var callbackId = message.callbackId;
      responseCallback = function (responseData) {
        doSend({ responseId: callbackId, responseData: responseData });
      };
    }
    var handler = messageHandlers[message.handlerName];
    if (handler) handler(message.data, responseCallback);
  }

  var bridge = window.WebViewJavascriptBridge = {
    send: function (data, responseCallback) {
      doSend({ data: data }, responseCallback);
    },
    registerHandler: function (handlerName, handler) {
      messageHandlers[handlerName] = handler;
    },
    callHandler: function (handlerName, data, responseCallback) {
      doSend({ handlerName: handlerName, data: data }, responseCallback);
    },
    _fetchQueue: fetchQueue,
    _handleMessageFromNative: handleMessageFromNative
  };

  var readyEvent = document.createEvent('Events');
  readyEvent.initEvent('WebViewJavascriptBridgeReady');
  readyEvent.bridge = bridge;
  document.dispatchEvent(readyEvent);
})();
