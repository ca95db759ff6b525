// Stands in for the backend's AI-assistant endpoints in network/ApiInterface.kt (chat_gpt_save/,
// chat_gpt_title/list/, chat_gpt/history/, subscription_gpt/save/) and for the chat-completion
// service the app calls at Constant.BASE_URL_GPT (POST v1/chat/completions, the payload of
// com/talvifen/test: model, messages, ...). Each user's messages are kept by conversation number
// (unique_no); a conversation is titled by its first question. The completion is computed from
// the question: arithmetic is worked out, anything else is answered with what the question holds.
'use strict';

const express = require('express');
const { ok, fail, field, requireUser } = require('./reply');

const router = express.Router();

const messages = [];      // { id, user_id, unique_no, type, message, created_at }, oldest first
const conversations = []; // { id, user_id, unique_no, title }
const subscriptions = []; // { user_id, duration, transaction_id, gpt_token, expires_at }

const DAY = 24 * 60 * 60 * 1000;

// "true" while one of the user's subscriptions runs (user/profile/ and the sign-in answers).
function gptSubscription(user) {
  return String(subscriptions.some((s) => s.user_id === user.id && s.expires_at > Date.now()));
}

// type "0" = the user's question, "1" = the assistant's reply (the app sends both at once, so
// either may come first). The first question gives the conversation its title.
router.post('/api/chat_gpt_save/', requireUser(), (req, res) => {
  const type = field(req, 'type');
  const message = field(req, 'message');
  const uniqueNo = field(req, 'unique_no');
  if (type !== '0' && type !== '1') return fail(res, 'Unknown message type');
  if (!message) return fail(res, 'Please enter a message');
  if (!uniqueNo) return fail(res, 'Missing conversation number');
  let conversation = conversations.find((c) => c.user_id === req.user.id && c.unique_no === uniqueNo);
  if (!conversation) {
    conversation = { id: conversations.length + 1, user_id: req.user.id, unique_no: uniqueNo, title: '' };
    conversations.push(conversation);
  }
  if (type === '0' && !conversation.title) conversation.title = message;
  const saved = {
    id: messages.length + 1, user_id: req.user.id, unique_no: uniqueNo, type, message,
    created_at: new Date().toISOString(),
  };
  messages.push(saved);
  ok(res, 'Message saved', { id: saved.id, title_id: conversation.id });
});

// page (from 1; empty = 1) and limit (empty = all) over the newest first.
function pageOf(req, list) {
  const page = Math.max(1, Number(field(req, 'page')) || 1);
  const limit = Number(field(req, 'limit')) || list.length;
  return list.slice((page - 1) * limit, page * limit);
}

// UserTitleList: the user's conversations, the one with the latest message first.
router.post('/api/chat_gpt_title/list/', requireUser(), (req, res) => {
  const last = (c) => Math.max(...messages.filter((m) => m.user_id === c.user_id && m.unique_no === c.unique_no).map((m) => m.id));
  const mine = conversations.filter((c) => c.user_id === req.user.id).sort((a, b) => last(b) - last(a));
  const titles = pageOf(req, mine).map((c) => ({ id: c.id, title: c.title, unique_no: c.unique_no }));
  ok(res, 'Chat list', { titles_list: titles, history_list: [] });
});

// UserTitleList: one conversation's messages, newest first (the app shows them reversed).
router.post('/api/chat_gpt/history/', requireUser(), (req, res) => {
  const conversation = conversations.find((c) => String(c.id) === field(req, 'title_id') && c.user_id === req.user.id);
  if (!conversation) return fail(res, 'Conversation not found', { titles_list: [], history_list: [] });
  const history = messages.filter((m) => m.user_id === req.user.id && m.unique_no === conversation.unique_no).reverse();
  const list = pageOf(req, history).map((m) => ({ id: m.id, type: m.type, message: m.message, unique_no: m.unique_no }));
  ok(res, 'Chat history', { titles_list: [], history_list: list });
});

// A subscription of duration days (7 or 365) from now; a transaction counts once.
router.post('/api/subscription_gpt/save/', requireUser(), (req, res) => {
  const duration = Number(field(req, 'duration'));
  const transactionId = field(req, 'transactionId');
  if (duration !== 7 && duration !== 365) return fail(res, 'Please select a plan');
  if (!transactionId) return fail(res, 'Missing transaction id');
  if (subscriptions.some((s) => s.transaction_id === transactionId)) return fail(res, 'This purchase is already recorded');
  const runs = subscriptions.filter((s) => s.user_id === req.user.id && s.expires_at > Date.now());
  const from = Math.max(Date.now(), ...runs.map((s) => s.expires_at));
  subscriptions.push({
    user_id: req.user.id, duration, transaction_id: transactionId, gpt_token: field(req, 'gpt_token'),
    expires_at: from + duration * DAY,
  });
  ok(res, 'Subscription saved', { gpt_subscription: 'true' });
});

// The reply to a question: sums are worked out; anything else is answered from its words.
function answer(question) {
  const sums = question.match(/-?\d+(\.\d+)?(\s*[-+*/x×÷]\s*-?\d+(\.\d+)?)+/g);
  if (sums) {
    return sums.map((sum) => {
      const expression = sum.replace(/[x×]/g, '*').replace(/÷/g, '/');
      if (/\/\s*0(?!\.?\d*[1-9])/.test(expression)) return sum.trim() + ' has no value: it divides by zero.';
      // only digits, dots, spaces and + - * / reach here
      const value = Function('"use strict"; return (' + expression + ');')();
      return sum.trim() + ' = ' + Number(value.toFixed(10));
    }).join('\n');
  }
  const words = question.match(/[\p{L}\p{N}']+/gu) || [];
  if (!words.length) return 'Please ask a question in words.';
  const longest = words.reduce((a, b) => (b.length > a.length ? b : a));
  return 'You asked about "' + longest + '" in ' + words.length + (words.length === 1 ? ' word' : ' words') +
    (question.trim().endsWith('?') ? '.' : ' (no question mark).');
}

router.post('/v1/chat/completions', express.json(), (req, res) => {
  const list = Array.isArray((req.body || {}).messages) ? req.body.messages : [];
  const question = [...list].reverse().find((m) => m && m.role === 'user' && typeof m.content === 'string');
  if (!question) {
    return res.status(400).json({ error: { message: 'messages must hold a user message', type: 'invalid_request_error' } });
  }
  const content = answer(question.content);
  res.json({
    id: 'chatcmpl-' + Date.now().toString(36),
    object: 'chat.completion',
    created: Math.floor(Date.now() / 1000),
    model: String(req.body.model || ''),
    choices: [{ index: 0, message: { role: 'assistant', content }, finish_reason: 'stop' }],
    usage: { prompt_tokens: question.content.length, completion_tokens: content.length, total_tokens: question.content.length + content.length },
  });
});

module.exports = router;
module.exports.gptSubscription = gptSubscription;
