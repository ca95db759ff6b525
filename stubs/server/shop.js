// Stands in for the backend's reward shop in network/ApiInterface.kt: the product catalogue
// (product/list/, product/detail/), each user's cart (cart/save/, cart/list/) and checkout with
// tokens (buy/product/). The catalogue starts from data/products.json; stock, carts and orders
// live in memory. Tokens are the user's wallet (social.js keeps it on the user record).
'use strict';

const express = require('express');
const social = require('./social');
const { ok, fail, field, requireUser } = require('./reply');

const router = express.Router();

const started = new Date().toISOString();
const products = require('./data/products.json').map((p) => ({ status: true, thumbnail: '', created_at: started, ...p }));
const carts = new Map(); // user id -> [{ id, product, qty, created_at }]
const orders = [];       // { user, items: [{ id, qty, tokens }], tokens, created_at }
let lastCartId = 0;

const productById = (id) => products.find((p) => String(p.id) === String(id) && p.status);
const cartOf = (user) => {
  if (!carts.has(user.id)) carts.set(user.id, []);
  return carts.get(user.id);
};
const whole = (s) => (/^\d+$/.test(s) ? Number(s) : NaN);

// ui/shop/model/ProductListmodel/Product.kt (ProductDetail adds cart_qty).
const productJson = (p) => ({
  id: p.id,
  item_id: p.item_id,
  item_type: p.item_type,
  desc: p.desc,
  thumbnail: p.thumbnail,
  token_price_per_unit: p.token_price_per_unit,
  credit_price_per_unit: p.credit_price_per_unit,
  qty_available: p.qty_available,
  ordering: p.ordering,
  status: p.status,
  created_at: p.created_at,
});

// ui/shop/model/CartList/Cart.kt with its Product (cart: the quantity of it in the cart).
const cartJson = (row) => {
  const p = productById(row.product);
  return {
    id: row.id,
    created_at: row.created_at,
    qty: row.qty,
    subTotal: row.qty * p.token_price_per_unit,
    product: { ...productJson(p), cart: row.qty },
  };
};

// The page of a list (page from 1, limit rows; a missing or bad value takes the default).
function pageOf(list, req, limit) {
  const size = whole(field(req, 'limit')) || limit;
  const page = whole(field(req, 'page')) || 1;
  return list.slice((page - 1) * size, page * size);
}

// ShopFragment: the products whose title or description holds search, by their order, and the
// number of rows in the cart (the badge).
router.post('/product/list/', requireUser({ product_list: [], total: 0, cart: 0 }), (req, res) => {
  const search = field(req, 'search').toLowerCase();
  const found = products
    .filter((p) => p.status && (!search || (p.item_id + ' ' + p.desc).toLowerCase().includes(search)))
    .sort((a, b) => a.ordering - b.ordering);
  ok(res, 'Product list', {
    product_list: pageOf(found, req, 10).map(productJson),
    total: found.length,
    cart: cartOf(req.user).length,
  });
});

// ShopDetailsFragment: the product, how many of it the cart holds, and the cart's row count.
router.post('/product/detail/', requireUser(), (req, res) => {
  const p = productById(field(req, 'id'));
  if (!p) return fail(res, 'Product not found');
  const row = cartOf(req.user).find((r) => r.product === p.id);
  ok(res, 'Product detail', {
    cart: cartOf(req.user).length,
    product_detail: { ...productJson(p), cart_qty: row ? row.qty : 0 },
  });
});

// Sets a product's quantity in the cart (adding the row if new), at most the stock; or, with
// delete_cart_id, removes that row.
router.post('/cart/save/', requireUser(), (req, res) => {
  const cart = cartOf(req.user);
  const deleteId = field(req, 'delete_cart_id');
  if (deleteId) {
    const at = cart.findIndex((r) => String(r.id) === deleteId);
    if (at < 0) return fail(res, 'This item is not in your cart');
    cart.splice(at, 1);
    return ok(res, 'Item removed from your cart');
  }
  const p = productById(field(req, 'product_id'));
  if (!p) return fail(res, 'Product not found');
  const qty = whole(field(req, 'qty'));
  if (!(qty >= 1)) return fail(res, 'Please choose a quantity');
  if (qty > p.qty_available) return fail(res, `Only ${p.qty_available} of ${p.item_id} left in stock`);
  const row = cart.find((r) => r.product === p.id);
  if (row) row.qty = qty;
  else cart.push({ id: ++lastCartId, product: p.id, qty, created_at: new Date().toISOString() });
  ok(res, 'Cart updated');
});

router.post('/cart/list/', requireUser({ cart_count: 0, cart_list: [] }), (req, res) => {
  const cart = cartOf(req.user);
  ok(res, 'Cart list', { cart_count: cart.length, cart_list: pageOf(cart, req, 25).map(cartJson) });
});

// Checkout: products is the cart as JSON, [{"id": product id, "qty": n}, ...]. Every line must be
// in stock and the user's tokens must cover the total; then the tokens are debited, the stock
// lowered and the cart emptied.
router.post('/buy/product/', requireUser(), (req, res) => {
  let items;
  try {
    items = JSON.parse(field(req, 'products'));
  } catch (e) {
    items = null;
  }
  if (!Array.isArray(items) || items.length === 0) return fail(res, 'Your cart is empty');
  const lines = [];
  for (const item of items) {
    const p = productById(item && item.id);
    const qty = Number(item && item.qty);
    if (!p) return fail(res, 'Product not found');
    if (!Number.isInteger(qty) || qty < 1) return fail(res, 'Please choose a quantity');
    if (qty > p.qty_available) return fail(res, `Only ${p.qty_available} of ${p.item_id} left in stock`);
    lines.push({ p, qty, tokens: qty * p.token_price_per_unit });
  }
  const total = lines.reduce((sum, l) => sum + l.tokens, 0);
  const tokens = social.tokens(req.user);
  if (tokens < total) return fail(res, `Not enough tokens: this order costs ${total} tokens and you have ${tokens}`);
  req.user.tokens = tokens - total;
  for (const l of lines) l.p.qty_available -= l.qty;
  carts.set(req.user.id, []);
  orders.push({
    user: req.user.id,
    items: lines.map((l) => ({ id: l.p.id, qty: l.qty, tokens: l.tokens })),
    tokens: total,
    created_at: new Date().toISOString(),
  });
  ok(res, 'Your order has been placed');
});

module.exports = router;
